package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;

/**
 * Stand-in for Material's Snackbar: a bar (view) holding its content, shown at the bottom of its
 * parent while SnackbarManager holds it, and removed when dismissed.
 */
public final class Snackbar implements SnackbarManager.Callback {
    /** The theme attributes that, both set, pick the custom content layout. */
    public static final int[] ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final ViewGroup parent;
    public final FrameLayout view;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManager.Callback callback = this;
    public int duration;
    public boolean hasAction;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        this.parent = parent;
        this.view = new FrameLayout(context);
        this.view.addView(content);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public void show() {
        // Added at once; Material slides the bar in.
        this.parent.addView(this.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void dismiss(int event) {
        // Removed at once and no BaseCallback hears of it; Material animates the bar out and then
        // tells its callbacks.
        this.parent.removeView(this.view);
        SnackbarManager.getInstance().onDismissed(this);
    }
}
