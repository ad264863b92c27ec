package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for Material's SnackbarContentLayout: a bar's content, its message and then its action. */
public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        // Found by position here; Material looks both views up by id.
        return (TextView) this.getChildAt(0);
    }

    public Button getActionView() {
        return (Button) this.getChildAt(1);
    }
}
