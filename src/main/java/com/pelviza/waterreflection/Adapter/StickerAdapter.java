/*
 * Shows drawable ids as square ImageViews. getView and Frameadapter both go through the
 * package-private thumbnail helper, which reuses convertView only if it is already an ImageView
 * and otherwise makes a new one.
 */
package com.pelviza.waterreflection.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each sticker image of the list.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {

    public StickerAdapter(Context context, ArrayList<Integer> images) {
        super(context, 0, images);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return thumbnail(getContext(), convertView, getItem(position));
    }

    /**
     * A square image of the drawable, reusing convertView when it is one.
     */
    static ImageView thumbnail(Context context, View convertView, int drawableId) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // 56 dp scaled by density; at density 2.0 size is 112 px and padding 14 px, which leaves
        // an 84 px image area.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        int padding = size / 8;
        // The params are set on every call, so a reused view always gets the same size.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(drawableId);
        return imageView;
    }
}
