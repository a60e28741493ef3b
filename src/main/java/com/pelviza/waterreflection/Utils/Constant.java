/*
 * Holds app-wide string constants and a helper that PNG-compresses a bitmap into a file in the
 * app's private "imageDir" directory and returns that file's absolute path.
 */
package com.pelviza.waterreflection.Utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class Constant {

    public static String APP_URL = "https://play.google.com/store/apps/details?id=com.pelviza.waterreflection";
    public static final String APP_NAME="Water Reflection Photo Editor";

    public static final String INT_FILEPATH = "FilePath";

    public static String saveToInternalStorage(Bitmap bitmapImage, Context mContext) throws Throwable {
        ContextWrapper cw = new ContextWrapper(mContext);
// private app directory "imageDir", created if missing
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // The file name is fixed, so every call overwrites the image saved by the previous call.
        File FilePath = new File(directory, "tmp.jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(FilePath);

// Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            fos.close();
        }
        // The path is returned whenever close succeeds, even if compression threw, because that
        // exception is only printed.
        return FilePath.getAbsolutePath();
    }
}
