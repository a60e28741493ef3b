package com.pelviza.waterreflection.stickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelviza.waterreflection.Activity.EditImageActivity;
import com.pelviza.waterreflection.R;

import java.util.Arrays;

/**
 * Asks for a text, its font and its colour. The colour button hands the text and font to
 * AddText.selectcolor, which reopens this dialog with the picked colour; OK hands a non-empty
 * text to AddText.setTextview.
 */
public class AddTextDialog extends Dialog {
    /** The colour the picker first shows. */
    private static final int DEFAULT_COLOR = 0xFF4488CC;

    public AddTextDialog(Context context, String text, EditImageActivity.AddText addText) {
        this(context, addText, DEFAULT_COLOR, text, null);
    }

    public AddTextDialog(Context context, final EditImageActivity.AddText addText, final int color, String text, String font) {
        super(context);
        setTitle(R.string.text);
        setContentView(R.layout.dialog_add_text);

        final EditText editText = findViewById(R.id.et_text);
        editText.setText(text);
        final Spinner fontSpinner = findViewById(R.id.sp_font);
        // A null or unknown font gives -1, and the spinner keeps its first item.
        int fontIndex = Arrays.asList(context.getResources().getStringArray(R.array.fonts)).indexOf(font);
        if (fontIndex >= 0) {
            fontSpinner.setSelection(fontIndex);
        }

        Button colorButton = findViewById(R.id.btn_color);
        colorButton.setBackgroundColor(color);
        // Dark label on a light colour, light label on a dark one.
        int brightness = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        colorButton.setTextColor(brightness > 128 ? Color.BLACK : Color.WHITE);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog closes first; the reopened one carries over the text and font typed
                // so far.
                dismiss();
                addText.selectcolor(editText.getText().toString(), (String) fontSpinner.getSelectedItem());
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newText = editText.getText().toString();
                // Blank or whitespace-only text adds nothing. Otherwise the text goes on exactly
                // as typed, untrimmed.
                if (newText.trim().length() > 0) {
                    addText.setTextview(newText, color, (String) fontSpinner.getSelectedItem(), "");
                }
                dismiss();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
