/*
 * The private constructor makes the ImageView once, so the same instance becomes StickerView's
 * content and is kept here for setImageResource.
 */
package com.pelviza.waterreflection.stickerview;

import android.content.Context;
import android.widget.ImageView;

/**
 * A sticker that shows an image.
 */
public class StickerImageView extends StickerView {
    private final ImageView imageView;

    public StickerImageView(Context context) {
        this(context, new ImageView(context));
    }

    private StickerImageView(Context context, ImageView imageView) {
        super(context, imageView);
        this.imageView = imageView;
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }
}
