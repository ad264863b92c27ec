package com.google.android.material.snackbar;

import android.view.View;

/** Stand-in for Material's Snackbar action listener: runs the action, then dismisses the bar. */
public final class ActionWrapper implements View.OnClickListener {
    /** Material's BaseCallback.DISMISS_EVENT_ACTION. */
    private static final int DISMISS_EVENT_ACTION = 1;
    private final Snackbar bar;
    private final View.OnClickListener action;

    public ActionWrapper(Snackbar bar, View.OnClickListener action) {
        this.bar = bar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.action.onClick(view);
        SnackbarManager.getInstance().dismiss(this.bar.callback, DISMISS_EVENT_ACTION);
    }
}
