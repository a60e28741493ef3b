package com.pelviza.waterreflection.Adapter;

import android.content.Context;

import com.pelviza.waterreflection.Utils.FrameItem;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each colour effect, the same way as the water effects.
 */
public class ColorAdapter extends Frameadapter {

    /**
     * Same thumbnails as Frameadapter; only the list of items differs.
     */
    public ColorAdapter(Context context, ArrayList<FrameItem> colors) {
        super(context, colors);
    }
}
