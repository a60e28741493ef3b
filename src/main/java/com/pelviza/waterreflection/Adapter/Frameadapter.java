/*
 * Turns each FrameItem into a square thumbnail of its thumbId through the shared
 * StickerAdapter.thumbnail; ColorAdapter reuses it unchanged.
 */
package com.pelviza.waterreflection.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelviza.waterreflection.Utils.FrameItem;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each water effect.
 */
public class Frameadapter extends ArrayAdapter<FrameItem> {

    public Frameadapter(Context context, ArrayList<FrameItem> items) {
        // Layout resource 0 is never inflated, because getView builds every view itself.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return StickerAdapter.thumbnail(getContext(), convertView, getItem(position).getThumbId());
    }
}
