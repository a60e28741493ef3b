package com.pelviza.waterreflection.stickerview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A sticker that shows a line of text in a chosen colour and font family.
 */
public class StickerTextView extends StickerView {
    private final TextView textView;

    public StickerTextView(Context context) {
        this(context, new TextView(context));
    }

    /**
     * The TextView comes from the public constructor, so the same one goes both to super and to
     * the field.
     */
    private StickerTextView(Context context, TextView textView) {
        super(context, textView);
        this.textView = textView;
        textView.setGravity(Gravity.CENTER);
        // The size is in sp, so it follows the system font-size setting.
        textView.setTextSize(28);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setColor(int color) {
        textView.setTextColor(color);
    }

    /**
     * Uses the typeface of the given family name, such as "serif" or "monospace".
     */
    public void setFont(String font) {
        textView.setTypeface(Typeface.create(font, Typeface.NORMAL));
    }
}
