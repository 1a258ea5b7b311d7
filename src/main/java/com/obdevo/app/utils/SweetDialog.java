/*
 * Builds a modal dialog entirely in code: a vertical, centred layout holding an optional spinner
 * and a white title line, themed with R.style.Dialog. setTitleText returns the dialog itself, so
 * the title can be chained before show.
 */
package com.obdevo.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdevo.app.R;

/**
 * A small dialog with a title; type PROGRESS_TYPE adds a spinner above it.
 */
public class SweetDialog extends Dialog {

    public static final int PROGRESS_TYPE = 5;

    private TextView titleView;

    public SweetDialog(Context context, int type) {
        super(context, R.style.Dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xCC000000);
        // 24 dp in pixels, truncated by the cast; at density 1.5 this gives 36 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        if (type == PROGRESS_TYPE) {
            layout.addView(new ProgressBar(context));
        }
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        layout.addView(titleView);
        setContentView(layout);
        // Back presses and outside taps can't close it, so whoever shows it must dismiss it.
        setCancelable(false);
    }

    public SweetDialog setTitleText(String text) {
        titleView.setText(text);
        return this;
    }
}
