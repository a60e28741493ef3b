package com.pelviza.waterreflection.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.pelviza.waterreflection.Activity.EditImageActivity;

/**
 * A touched point of a DrawView. It draws the brush that was chosen last, the four bitmaps
 * EditImageActivity.btm to btm4, scattered around itself.
 */
public class Point {
    private final float x;
    private final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * All four brush bitmaps must be set before this runs, or drawCentered throws on a null one.
     * Offsets are in pixels from the touch: 40 left and 35 up, 45 right and 30 down, 35 right and
     * 40 up.
     */
    public void draw(Canvas canvas) {
        drawCentered(canvas, EditImageActivity.btm, x, y);
        drawCentered(canvas, EditImageActivity.btm2, x - 40, y - 35);
        drawCentered(canvas, EditImageActivity.btm3, x + 45, y + 30);
        drawCentered(canvas, EditImageActivity.btm4, x + 35, y - 40);
    }

    /**
     * A 40x30 bitmap at (100, 100) is drawn from (80, 85).
     */
    private static void drawCentered(Canvas canvas, Bitmap bitmap, float cx, float cy) {
        canvas.drawBitmap(bitmap, cx - bitmap.getWidth() / 2f, cy - bitmap.getHeight() / 2f, null);
    }
}
