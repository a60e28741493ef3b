/*
 * Robolectric tests of the edit screen, each starting from the picked red-over-blue photo. The
 * photo and its reflection must share one bitmap, with the reflection flipped by a 180 degree x
 * rotation. Every tool list starts hidden, and back finishes the screen. Tapping an item in the
 * water or colour list must put that item's overlay drawable on the photo and hide the list. The
 * sticker list must scroll sideways and stop at its last item.
 */
package com.pelviza.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelviza.waterreflection.Activity.EditImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {
    private EditImageActivity edit;

    @Before
    public void open() throws Exception {
        edit = App.openEditScreen(App.photo());
    }

    @Test
    public void showsThePhotoWithItsReflectionBelow() {
        ImageView photo = edit.findViewById(R.id.iv_ImgeView);
        ImageView reflection = edit.findViewById(R.id.iv_Imgview_refex);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The shown bitmap keeps the 60 px width that App.photo draws.
        assertEquals(60, shown.getWidth());
        // assertSame requires the very same bitmap instance for both views.
        assertSame(shown, ((BitmapDrawable) reflection.getDrawable()).getBitmap());
        assertEquals(180f, reflection.getRotationX(), 0f);

        // The photo is red above and blue below: the reflection turns it upside down.
        Bitmap screen = App.draw(edit.findViewById(R.id.fm_mainfr));
        // Samples the middle column 2 px in from each edge and 2 px either side of the middle:
        // red, blue, blue, red, as a photo over its mirror image gives.
        int x = screen.getWidth() / 2;
        assertEquals(Color.RED, screen.getPixel(x, 2));
        assertEquals(Color.BLUE, screen.getPixel(x, screen.getHeight() / 2 - 2));
        assertEquals(Color.BLUE, screen.getPixel(x, screen.getHeight() / 2 + 2));
        assertEquals(Color.RED, screen.getPixel(x, screen.getHeight() - 2));
        // Each tool list stays hidden until its tool is tapped.
        for (int id : new int[]{R.id.hl_watereffect, R.id.hl_color_effect, R.id.hl_magic_brash, R.id.grid_Sticker}) {
            assertEquals(View.INVISIBLE, edit.findViewById(id).getVisibility());
        }
    }

    @Test
    public void backClosesTheEditScreen() {
        edit.findViewById(R.id.iv_back_imgeditmain).performClick();
        // isFinishing is true once finish has been called.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void waterEffectPutsTheTappedFrameOverThePhoto() {
        // Twelve water effects; tapping position 3 must put drawable t3 in iv_Frame.
        assertOverlayFromList(R.id.iv_waterffect, R.id.hl_watereffect, 12, 3, R.id.iv_Frame, R.drawable.t3);
    }

    @Test
    public void colourEffectPutsTheTappedColourOverThePhoto() {
        // Sixteen colour effects; tapping position 5 must put drawable im5 in iv_color_effect.
        assertOverlayFromList(R.id.iv_color, R.id.hl_color_effect, 16, 5, R.id.iv_color_effect, R.drawable.im5);
    }

    private void assertOverlayFromList(int tool, int listId, int count, int position, int overlayId, int overlay) {
        // Pixel (100,10) is read before and after, so the overlay must change what is drawn there.
        int before = App.draw(edit.findViewById(R.id.fm_mainfr)).getPixel(100, 10);
        edit.findViewById(tool).performClick();
        App.idle();
        View list = edit.findViewById(listId);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(count, ((ViewGroup) list).getChildCount());

        App.tapItem(list, position);
        // getCreatedFromResId gives the resource the overlay drawable was built from.
        assertEquals(overlay, shadowOf(((ImageView) edit.findViewById(overlayId)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertNotEquals(before, App.draw(edit.findViewById(R.id.fm_mainfr)).getPixel(100, 10));
    }

    @Test
    public void toolListScrollsSidewaysAndStopsAtItsEnd() {
        edit.findViewById(R.id.iv_stkr).performClick();
        App.idle();
        ViewGroup list = edit.findViewById(R.id.grid_Sticker);
        int y = list.getHeight() / 2;
        // Two moves of 50 px to the left scroll the row by 100, so the first item's left edge ends
        // at -100.
        App.drag(list, 200, y, 150, y, 100, y);
        assertEquals(-100, list.getChildAt(0).getLeft());
        // From offset 100 this drag would scroll 5400 px in all; the clamp in onLayout stops it
        // where the last item's right edge meets the list's right edge.
        App.drag(list, 300, y, 200, y, -5000, y);
        assertEquals(list.getWidth(), list.getChildAt(list.getChildCount() - 1).getRight());
    }
}
