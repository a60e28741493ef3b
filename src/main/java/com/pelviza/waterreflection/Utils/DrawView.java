/*
 * Custom view that records touch positions as points, draws every stored point on each redraw and
 * reports each handled point to an optional callback. onTouch builds a point from a move or a tap,
 * appends it unless it equals the last stored point, then redraws and notifies the OnTouchEvent.
 */
package com.pelviza.waterreflection.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View implements View.OnTouchListener {
    private static final String TAG = "DrawView";
    public static int pointflag = 0;
    public static int friendflag = 0;
    public Point point;
    int col_mode = 0;
    int ii = 30;
    String is_touch = "";
    Paint paint = new Paint();
    List<Point> points = new ArrayList<Point>();
    /**
     * Set on ACTION_DOWN and cleared by any move, so an ACTION_UP adds a point only for a tap.
     */
    private boolean shouldClick = true;
    private OnTouchEvent onTouchEvent;

    public DrawView(Context context) {
        super(context);
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
        this.setOnTouchListener(this);
        paint.setAntiAlias(true);
    }

    public void setCallBack(OnTouchEvent onTouchEvent) {
        this.onTouchEvent = onTouchEvent;
    }

    public String is_touch() {
        return is_touch;
    }

    /**
     * Any value other than "true" detaches the listener, so no further points are recorded until
     * "true" is set again.
     */
    public void setIs_touch(String is_touch) {
        this.is_touch = is_touch;
        if (is_touch.equals("true")) {
            this.setOnTouchListener(this);
        } else {
            this.setOnTouchListener(null);
        }
    }

    public void forceRedraw() {
        this.invalidate();
        System.gc();
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Point point : points) {
            point.draw(canvas); // Each point knows how to draw itself
            Log.d(TAG, "pointcount: " + points.size());
        }
    }

    public boolean onTouch(View view, MotionEvent event) {
        pointflag = 0;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            shouldClick = false;
            pointflag = 0;
            Log.d(TAG, "onTouch222: " + event.getX() + event.getY());
            point = new Point(event.getX(), event.getY());
            forceRedraw();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d(TAG, "onTouch111: " + event.getX() + event.getY());
            shouldClick = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example: DOWN then UP at (10,20) adds (10,20); DOWN, MOVE to (30,40), then UP adds
            // only (30,40), which comes from the move.
            if (shouldClick) {
                Log.d(TAG, "onTouch: " + event.getX() + event.getY());
                pointflag = 0;
                point = new Point(event.getX(), event.getY());
                forceRedraw();
                shouldClick = false;
            }
        } else {
            // Other actions such as cancel are not consumed and neither add a point nor notify the
            // callback.
            System.gc();
            return false;
        }
        System.gc();
        // The field keeps the last point between events, so on ACTION_DOWN or a post-move UP the
        // previous point is reported again to the callback but not re-added.
        if (point != null) {

            if (points.size() <= 0) {
                points.add(point);
                forceRedraw();
            } else if (points.get(points.size() - 1).getX() != point.getX() || points.get(points.size() - 1).getY() != point.getY()) {
                points.add(point);
                forceRedraw();
            }
            if (onTouchEvent != null) {
                onTouchEvent.onTouchCall(point);
            }
            Log.d(TAG, "point: " + point.toString());
        }

        return true;
    }

    public void TimeGap(final int x) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(x);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        // run() executes the sleep on the calling thread, so the caller blocks for x milliseconds.
        thread.run();
    }

    public interface OnTouchEvent {
        void onTouchCall(Point point);
    }
}
