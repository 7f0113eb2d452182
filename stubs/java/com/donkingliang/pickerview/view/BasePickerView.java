// Stand-in for the Android-PickerView library's base view (renamed here to
// com.donkingliang.pickerview): a dialog whose FrameLayout root holds the container for the
// picker's layout. Written from base/XBasePresenter.
package com.donkingliang.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePickerView {

    protected final Context context;
    protected final ViewGroup contentContainer;
    private final Dialog mDialog;

    public BasePickerView(Context context, boolean outSideCancelable) {
        this.context = context;
        FrameLayout root = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
