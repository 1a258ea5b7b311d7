/*
 * Builds and shows a fresh dialog on each show call: three text lines (name, remark, and the
 * WeChat code with a label) above a copy button. The button puts the code on the clipboard, shows
 * a toast through APP.mToast, then dismisses the dialog. The listener reads the dialog field at
 * click time, so it dismisses whichever dialog show created most recently.
 */
package com.obdevo.app.utils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdevo.app.APP;
import com.obdevo.app.R;

/**
 * Shows a notice's WeChat contact: the notice name, the remark and the WeChat code, with a button
 * that copies the code to the clipboard.
 */
public class WXshpaeDialog {

    private Context context;
    private Dialog dialog;

    public WXshpaeDialog(Context context) {
        this.context = context;
    }

    public void show(String name, String remark, final String code) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        // 16 dp converted to pixels with the screen density; at density 2.0 this is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // The lines appear in this order; only the code line gets a label prefix.
        for (String text : new String[]{name, remark, "微信号：" + code}) {
            TextView textView = new TextView(context);
            textView.setText(text);
            layout.addView(textView);
        }
        Button copy = new Button(context);
        copy.setText("复制微信号");
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard receives the bare code, without the label shown in the dialog;
                // "weixin" is only the clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText("weixin", code));
                APP.mToast("已复制微信号");
                dialog.dismiss();
            }
        });
        layout.addView(copy);
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(layout);
        dialog.show();
    }
}
