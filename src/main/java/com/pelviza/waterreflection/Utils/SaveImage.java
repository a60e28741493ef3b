package com.pelviza.waterreflection.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.pelviza.waterreflection.Activity.EditImageActivity;

public class SaveImage {

    /**
     * Writes the bitmap as a date-named JPEG into the "Water Reflection Photo Editor" folder of
     * external storage and has the media scanner add it to the gallery. The edit screen's own
     * saveImage does the work; its context is the only caller.
     */
    public void Save(Context context, Bitmap bitmap) {
        ((EditImageActivity) context).saveImage(bitmap);
    }
}
