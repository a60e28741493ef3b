package com.pelviza.waterreflection;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's own shadow answers a blank bitmap for any Uri; this one decodes the picked file,
 * as the device's gallery would.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowImagesMedia {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        // Works for file Uris such as Uri.fromFile gives; a path naming no decodable file gives
        // null.
        return BitmapFactory.decodeFile(uri.getPath());
    }
}
