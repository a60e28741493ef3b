/*
 * Adds one highlighted position to the sticker thumbnails: setSelectedPosition records it, and
 * getView paints that view with R.color.selected and every other view transparent. The new
 * background only shows once getView runs again.
 */
package com.pelviza.waterreflection.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.pelviza.waterreflection.R;

import java.util.ArrayList;

/**
 * Shows each brush; the chosen one stands out on a highlighted background.
 */
public class MagicAdapter extends StickerAdapter {
    /**
     * -1 matches no position, so nothing is highlighted until a brush is chosen.
     */
    private int selectedPosition = -1;

    public MagicAdapter(Context context, ArrayList<Integer> brushes) {
        super(context, brushes);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (position == selectedPosition) {
            view.setBackgroundResource(R.color.selected);
        } else {
            // The reset matters when a reused view still carries an earlier highlight.
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }
}
