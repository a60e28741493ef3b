/*
 * Robolectric tests of the magic-brush tool. Each test opens the edit screen on a generated photo
 * and taps the magic tool. chooseBrush taps a brush in the sideways list, checks its highlight and
 * returns the DrawView at index 1 of magic_frame. The tests check three things. A drag paints
 * along its path and nowhere else. Choosing another brush gives a new, clear DrawView while the
 * earlier strokes stay in the magic_effct_img bitmap. A click on the brush layer hides the
 * controls of existing stickers.
 */
package com.pelviza.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelviza.waterreflection.Activity.EditImageActivity;
import com.pelviza.waterreflection.Utils.DrawView;
import com.pelviza.waterreflection.stickerview.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrushTest {
    private EditImageActivity edit;
    private ViewGroup magicFrame;

    @Before
    public void open() throws Exception {
        // Each test gets a new edit screen on a new temporary photo.
        edit = App.openEditScreen(App.photo());
        magicFrame = edit.findViewById(R.id.magic_frame);
        edit.findViewById(R.id.iv_magic_btn).performClick();
        // idle lets queued main-looper work finish before the brush list is read.
        App.idle();
    }

    private DrawView chooseBrush(int position) {
        ViewGroup list = edit.findViewById(R.id.hl_magic_brash);
        App.tapItem(list, position);
        View chosen = list.getChildAt(position);
        // The tapped brush carries the selected colour as a ColorDrawable background, as
        // MagicAdapter sets it.
        assertEquals(edit.getColor(R.color.selected), ((ColorDrawable) chosen.getBackground()).getColor());
        // The frame must hold exactly two children with the DrawView last, which the cast below
        // relies on.
        assertEquals(2, magicFrame.getChildCount());
        return (DrawView) magicFrame.getChildAt(1);
    }

    @Test
    public void draggingPaintsTheChosenBrushAlongThePath() {
        // Eight brushes are listed.
        assertEquals(8, ((ViewGroup) edit.findViewById(R.id.hl_magic_brash)).getChildCount());
        DrawView drawView = chooseBrush(1);
        // Before any drag the layer is clear at the spot the stroke will reach.
        assertEquals(Color.TRANSPARENT, App.draw(drawView).getPixel(150, 60));

        // The stroke runs from (60,60) to (150,62); points on it are painted, while (150,200),
        // well below, stays clear.
        App.drag(drawView, 60, 60, 100, 61, 150, 62);
        Bitmap strokes = App.draw(drawView);
        assertNotEquals(Color.TRANSPARENT, strokes.getPixel(150, 62));
        assertNotEquals(Color.TRANSPARENT, strokes.getPixel(100, 61));
        assertEquals(Color.TRANSPARENT, strokes.getPixel(150, 200));
    }

    @Test
    public void anotherBrushKeepsTheEarlierStrokes() {
        // The second brush is the first of the list, whose branch once dropped the strokes.
        App.drag(chooseBrush(2), 60, 60, 100, 61, 150, 62);
        // The second stroke goes in a lower band, from (60,200) to (150,202), so the two can be
        // checked apart.
        App.drag(chooseBrush(0), 60, 200, 100, 201, 150, 202);
        DrawView third = chooseBrush(3);
        // The third choice gives a DrawView that is clear where the first stroke ran.
        assertEquals(Color.TRANSPARENT, App.draw(third).getPixel(150, 62));
        Bitmap kept = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.magic_effct_img)).getDrawable()).getBitmap();
        // Both earlier strokes survive in the bitmap shown by magic_effct_img, checked at their
        // end points.
        assertNotEquals(Color.TRANSPARENT, kept.getPixel(150, 62));
        assertNotEquals(Color.TRANSPARENT, kept.getPixel(150, 202));
    }

    @Test
    public void tapOnTheBrushLayerHidesStickerControls() {
        StickerView sticker = App.addSticker(edit, 0);
        // Child 2 is the delete control in StickerView's child order, shown on a new sticker.
        assertEquals(View.VISIBLE, sticker.getChildAt(2).getVisibility());

        magicFrame.performClick();
        assertEquals(View.INVISIBLE, sticker.getChildAt(2).getVisibility());
    }
}
