package com.personal.reliable.apps.applock.pstr.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Short fade animations for showing and hiding a view.
 */
public class ViewAnimationUtil {
    private static final long DURATION = 200;

    public static void show(View view)
    {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        // Dropping the listener keeps a running hide from leaving the view GONE afterwards.
        view.animate().alpha(1f).setDuration(DURATION).setListener(null);
    }

    public static void hide(final View view)
    {
        view.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
    }
}
