/*
 * Shows a full-screen, transparent-background dialog with take-photo, pick-photo and cancel
 * buttons, all wired to the single click listener passed in. Any touch that no view consumes
 * dismisses it.
 */
package com.zenvano.sfdriver.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvano.sfdriver.R;

public class ChoosePhotoDialog extends Dialog {
    View contentView;
    private TextView takePhotoBtn, pickPhotoBtn, cancelBtn;
    private RelativeLayout clearallpan;

    @SuppressLint("InflateParams")
    public ChoosePhotoDialog(Context context, View.OnClickListener itemsOnClick) {
        super(context);

        // The transparent window background lets the inflated layout alone define what is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.choose_photo_dialog, null);
        takePhotoBtn = contentView.findViewById(R.id.take_photo_btn);
        pickPhotoBtn = contentView.findViewById(R.id.pick_photo_btn);
        cancelBtn = contentView.findViewById(R.id.cancel_btn);
        //设置按钮监听
        cancelBtn.setOnClickListener(itemsOnClick);
        // One shared listener receives all three buttons, so it must tell them apart by the
        // clicked view.
        pickPhotoBtn.setOnClickListener(itemsOnClick);
        takePhotoBtn.setOnClickListener(itemsOnClick);
        this.setContentView(contentView);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

    }

    public TextView getPickPhotoBtn() {
        return pickPhotoBtn;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called only for touches no child view handled; because the window fills the screen,
        // tapping outside the buttons closes the dialog.
        dismiss();
        return super.onTouchEvent(event);
    }

    public void setPickPhotoBtn(TextView pickPhotoBtn) {
        this.pickPhotoBtn = pickPhotoBtn;
    }

}
