package com.pelviza.waterreflection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelviza.waterreflection.Activity.EditImageActivity;
import com.pelviza.waterreflection.Activity.MainActivity;
import com.pelviza.waterreflection.stickerview.StickerView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Drives the app as a person would: the gallery pick, taps and drags. */
public final class App {
    private App() {
    }

    /** A photo, red above and blue below, so that its reflection is told apart from it. */
    public static File photo() throws IOException {
        // The photo is 60x40 px; the clip limits the red to the top 20 rows.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, 60, 20);
        canvas.drawColor(Color.RED);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the photo on the start screen and opens the edit screen MainActivity asks for. */
    public static EditImageActivity openEditScreen(File photo) {
        // Clicking pick records the gallery Intent instead of opening a gallery.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // Delivers the pick to onActivityResult, which sets imageUri and starts the edit screen.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The edit screen is built from the Intent that MainActivity started.
        EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return edit;
    }

    /** Opens the sticker list, taps the sticker at position and returns the sticker it adds. */
    public static StickerView addSticker(EditImageActivity edit, int position) {
        edit.findViewById(R.id.iv_stkr).performClick();
        idle();
        tapItem(edit.findViewById(R.id.grid_Sticker), position);
        ViewGroup photo = edit.findViewById(R.id.fm_mainfr);
        // The new sticker is the last child of the photo frame, because it was added last.
        return (StickerView) photo.getChildAt(photo.getChildCount() - 1);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses at the first point, moves through the others and lifts at the last. */
    public static void drag(View view, float... xy) {
        // Each event gets a later event time. At least one x, y pair is needed, and an odd count
        // runs off the array.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        // The finger lifts at the last point; with a single pair this is a plain tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }

    /** Taps a list of the edit screen at its item's position. */
    public static void tapItem(View list, int position) {
        View item = ((ViewGroup) list).getChildAt(position);
        // The item's centre is taken in the list's own coordinates, which the touch events use.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        drag(list, x, y);
    }

    /** What the view shows, drawn into a bitmap of its size. */
    public static Bitmap draw(View view) {
        // The view's width and height must be above 0, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
