/*
 * Turns a touch release inside the view's bounds, widened on each side by the system touch slop,
 * into a tap callback with the release coordinates; anything thrown is reported and the touch is
 * left unconsumed.
 */
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import ad.actions.ErrorReporter;

import logging.ErrorLogger;

public final class TapDetector implements View.OnTouchListener {

    @NonNull
    public final ErrorLogger logger;
    public interface OnTapListener {
        void onTap(float x, float y);
    }
    public final int touchSlop;
    @NonNull
    public final OnTapListener listener;

    public TapDetector(@NonNull final Context context, @NonNull final OnTapListener listener, @NonNull final ErrorLogger logger) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.listener = listener;
        this.logger = logger;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        try {

            // Sizes are floored at 1 so an unmeasured view still has a hit area: with a slop of 24
            // and width 0, x from -24 to 25 counts.
            final int w = Math.max(v.getWidth(), 1);
            final int h = Math.max(v.getHeight(), 1);

            // v may not be rendered
            final float x = event.getX();
            final float y = event.getY();
            // Only the release point is tested, so a touch that began elsewhere but lifts inside
            // the widened box still counts as a tap.
            if (event.getActionMasked() == MotionEvent.ACTION_UP &&
                    -touchSlop <= x && x <= w + touchSlop &&
                    -touchSlop <= y && y <= h + touchSlop) {
                this.listener.onTap(x, y);
                return true;
            }
            return false;
        }
        catch (Throwable e) {
            this.logger.getClass();
            ErrorReporter.report(e);
            return false;
        }

    }
}
