/*
 * Builds each sticker from four children in a fixed order: the content, the border, the delete
 * control and the resize handle. The sticker's frame is centred in its parent, with half a
 * control's size of margin around the content. Moving and resizing only change translation and
 * layout params. Both gestures begin with startGesture, which records the raw touch point and the
 * current translation, and later moves are measured against those. The dragged flag tells a drag
 * from a tap once movement passes the system touch slop.
 */
package com.pelviza.waterreflection.stickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelviza.waterreflection.R;

/**
 * A sticker over the photo: its content inside a border, with a delete control at the top left
 * and a resize handle at the bottom right. Dragging the sticker moves it, dragging the handle
 * resizes it, the delete control removes it from its parent, and a tap without a drag fires its
 * OnClickListener.
 */
public abstract class StickerView extends FrameLayout {
    private final View border;
    private final ImageView deleteControl;
    private final ImageView resizeControl;
    private final int touchSlop;
    /**
     * At density 2 the controls are 48 px, a new sticker is 300 px square and a resize cannot go
     * below 96 px.
     */
    private final int minSize;
    /**
     * Raw screen coordinates of the press and the translation at that moment; moves are applied
     * relative to these, so the sticker does not jump.
     */
    private float downRawX, downRawY, startX, startY;
    /**
     * The size when a resize starts, read when the handle is pressed.
     */
    private int startWidth, startHeight;
    /**
     * Once true it stays true until the next press, so later small moves still drag and the lift
     * does not click.
     */
    private boolean dragged;

    protected StickerView(Context context, View mainView) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int controlSize = (int) (24 * density);
        int size = (int) (150 * density);
        minSize = 2 * controlSize;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A new sticker sits centred in its parent; after that it moves only by translation.
        setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));

        LayoutParams inner = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Half a control of margin on each side lets each corner control overlap the content edge
        // by half its size.
        inner.setMargins(controlSize / 2, controlSize / 2, controlSize / 2, controlSize / 2);
        addView(mainView, inner);

        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        frame.setStroke((int) (2 * density), getResources().getColor(R.color.border));
        border = new View(context);
        border.setBackground(frame);
        // A copy of inner, so the border covers exactly the content area.
        addView(border, new LayoutParams(inner));

        deleteControl = new ImageView(context);
        deleteControl.setImageResource(R.drawable.sticker_delete);
        addView(deleteControl, new LayoutParams(controlSize, controlSize, Gravity.TOP | Gravity.LEFT));
        // The delete click removes the whole sticker from its parent, not just the control.
        deleteControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });

        resizeControl = new ImageView(context);
        resizeControl.setImageResource(R.drawable.sticker_resize);
        addView(resizeControl, new LayoutParams(controlSize, controlSize, Gravity.BOTTOM | Gravity.RIGHT));
        resizeControl.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The size is recorded along with the start point, so growth is measured from the
                // size at the press.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    startGesture(event);
                    startWidth = getWidth();
                    startHeight = getHeight();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // A 300 px sticker dragged by +50 in x and -400 in y becomes 350 wide and
                    // minSize tall.
                    params.width = Math.max(minSize, startWidth + (int) (event.getRawX() - downRawX));
                    params.height = Math.max(minSize, startHeight + (int) (event.getRawY() - downRawY));
                    // The sticker is centred in its parent, so half the growth is moved back to
                    // keep its top left corner in place.
                    setTranslationX(startX + (params.width - startWidth) / 2f);
                    setTranslationY(startY + (params.height - startHeight) / 2f);
                    // Growing from 300 to 350 wide moves the centre 25 px right, and that matches
                    // the 25 px added on each side, so the left edge stays where it was.
                    setLayoutParams(params);
                }
                // Consuming the handle's touches keeps them from reaching the sticker's
                // onTouchEvent, so a resize never moves the sticker or clicks it.
                return true;
            }
        });
    }

    private void startGesture(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        startX = getTranslationX();
        startY = getTranslationY();
        dragged = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // hypot gives the straight-line distance; with a slop of 16, a move of (10, 10) is
                // about 14 and still a tap, while (12, 12) is about 17 and starts the drag.
                if (dragged || Math.hypot(dx, dy) > touchSlop) {
                    dragged = true;
                    // Translation is the start value plus the total offset rather than a sum of
                    // steps, so skipped events cause no drift.
                    setTranslationX(startX + dx);
                    setTranslationY(startY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lift without a drag counts as a tap and reaches the OnClickListener through
                // performClick.
                if (!dragged) {
                    performClick();
                }
                break;
        }
        // Returning true for every action keeps the MOVE and UP events coming after DOWN.
        return true;
    }

    /**
     * Hides or shows the border, the delete control and the resize handle.
     */
    public void setControlItemsHidden(boolean hidden) {
        // Only these three change; the content view stays shown.
        int visibility = hidden ? INVISIBLE : VISIBLE;
        border.setVisibility(visibility);
        deleteControl.setVisibility(visibility);
        resizeControl.setVisibility(visibility);
    }
}
