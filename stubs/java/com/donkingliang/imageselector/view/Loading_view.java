// Stand-in for the ImageSelector library's Loading_view: not served by any registry.
// A dialog in the given theme with a spinner and an optional text, built in code.
package com.donkingliang.imageselector.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Loading_view extends Dialog {

    private final TextView text;

    public Loading_view(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        text = new TextView(context);
        text.setVisibility(View.GONE);
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void txt(String message) {
        text.setText(message);
        text.setVisibility(View.VISIBLE);
    }
}
