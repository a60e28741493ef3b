/*
 * Tests stickers on the edit screen's photo frame, fm_mainfr, where each added sticker becomes a
 * StickerView child. A StickerView's child 0 is its content, an image or text view, and children 1
 * to 3 are its controls. Only the sticker last added or touched shows those controls, and a tool
 * tap hides them on every sticker. Text stickers come from AddTextDialog, whose colour button
 * opens an AmbilWarna picker that returns to the same dialog with the typed text kept. Each test
 * starts on a fresh edit screen from open().
 */
package com.pelviza.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelviza.waterreflection.Activity.EditImageActivity;
import com.pelviza.waterreflection.stickerview.AddTextDialog;
import com.pelviza.waterreflection.stickerview.StickerImageView;
import com.pelviza.waterreflection.stickerview.StickerTextView;
import com.pelviza.waterreflection.stickerview.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private EditImageActivity edit;
    private ViewGroup photo;

    @Before
    public void open() throws Exception {
        edit = App.openEditScreen(App.photo());
        photo = edit.findViewById(R.id.fm_mainfr);
    }

    /** The controls of a sticker: its border, delete control and resize handle. */
    private static boolean controlsShown(StickerView sticker) {
        return sticker.getChildAt(1).getVisibility() == View.VISIBLE
                && sticker.getChildAt(2).getVisibility() == View.VISIBLE
                && sticker.getChildAt(3).getVisibility() == View.VISIBLE;
    }

    @Test
    public void stickerIsAddedMovedResizedAndDeleted() {
        // Picks grid index 2, which must show the drawable s3; the sticker grid holds 34 entries
        // and hides once a pick is made.
        StickerView sticker = App.addSticker(edit, 2);
        assertEquals(34, ((ViewGroup) edit.findViewById(R.id.grid_Sticker)).getChildCount());
        assertTrue(sticker instanceof StickerImageView);
        assertEquals(R.drawable.s3, shadowOf(((ImageView) sticker.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.grid_Sticker).getVisibility());
        assertTrue(controlsShown(sticker));

        // The drag runs through (50, 50), (80, 70) and (110, 90), so the sticker moves by 110 − 50
        // = 60 across and 90 − 50 = 40 down.
        App.drag(sticker, 50, 50, 80, 70, 110, 90);
        assertEquals(60f, sticker.getTranslationX(), 0f);
        assertEquals(40f, sticker.getTranslationY(), 0f);

        int width = sticker.getWidth();
        // Dragging the resize handle from (5, 5) through (25, 25) to (45, 35) widens the sticker
        // by 45 − 5 = 40 pixels.
        App.drag(sticker.getChildAt(3), 5, 5, 25, 25, 45, 35);
        assertEquals(width + 40, sticker.getWidth());

        sticker.getChildAt(2).performClick();
        // The delete control takes the sticker out of the photo frame, so its index there becomes
        // -1.
        assertEquals(-1, photo.indexOfChild(sticker));
    }

    @Test
    public void toolTapHidesControlsAndATapShowsOnlyTheTappedStickers() {
        StickerView first = App.addSticker(edit, 0);
        StickerView second = App.addSticker(edit, 1);
        // Adding the second sticker hides the first one's controls.
        assertTrue(!controlsShown(first) && controlsShown(second));

        edit.findViewById(R.id.iv_color).performClick();
        assertTrue(!controlsShown(first) && !controlsShown(second));

        // A one-point drag acts as a tap on the first sticker: its controls come back and the
        // second's stay hidden.
        App.drag(first, 40, 40);
        assertTrue(controlsShown(first) && !controlsShown(second));
    }

    @Test
    public void textIsAddedInThePickedColourAndFont() {
        edit.findViewById(R.id.iv_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("Lake");
        ((Spinner) dialog.findViewById(R.id.sp_font)).setSelection(1);
        // Spinner entry 1 is the font later expected to be serif; the colour button opens the
        // picker over the text dialog.
        dialog.findViewById(R.id.btn_color).performClick();

        // Black, from the bottom of the picker's saturation and brightness square.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        App.drag(square, 1, square.getHeight());
        // OK on the picker applies the colour, and App.idle runs before the reopened dialog is
        // read.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();

        // The latest dialog must again be the AddTextDialog with "Lake" still typed, so picking a
        // colour keeps the text.
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(reopened instanceof AddTextDialog);
        assertEquals("Lake", ((EditText) reopened.findViewById(R.id.et_text)).getText().toString());
        reopened.findViewById(R.id.btn_ok).performClick();

        // A new text sticker is the last of the photo frame's children.
        StickerView sticker = (StickerView) photo.getChildAt(photo.getChildCount() - 1);
        assertTrue(sticker instanceof StickerTextView);
        TextView text = (TextView) sticker.getChildAt(0);
        assertEquals("Lake", text.getText().toString());
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertEquals(Typeface.create("serif", Typeface.NORMAL), text.getTypeface());
    }

    @Test
    public void emptyTextAddsNothing() {
        // OK with the text field left empty must add no child to the photo frame.
        int children = photo.getChildCount();
        edit.findViewById(R.id.iv_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(children, photo.getChildCount());
    }
}
