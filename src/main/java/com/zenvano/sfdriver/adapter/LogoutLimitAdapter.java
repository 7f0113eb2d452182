/*
 * Binds each account-closing condition to a card sized from the screen width. The card shows a
 * compact passed layout or a detailed layout with an action button. Card sizes are computed once
 * in the constructor and reused in every convert call. Which button a detailed card shows depends
 * on its row position, and taps on it go to the listener set through setOnRightBtnClickListener.
 */
package com.zenvano.sfdriver.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.Condition;
import com.zenvano.sfdriver.util.DensityUtils;

import java.util.List;

public class LogoutLimitAdapter extends BaseQuickAdapter<Condition, BaseViewHolder> {

    private int imgWidthPx;
    private int imgHeightPx;
    private int imgHeightNPx;
    private OnRightBtnClickListener rightBtnListener;

    /**
     * The sizes are fractions of the screen width. On a 375px-wide screen they give 319px wide,
     * 70px for the short cards and 120px for the tall detail card.
     */
    public LogoutLimitAdapter(Context context, int layoutResId, List<Condition> data) {
        super(layoutResId, data);
        int screenWidth = DensityUtils.getScreenWidth(context);
        imgWidthPx = (int) (0.8506666666666667F * screenWidth);
        imgHeightPx = (int) (0.18666666666666668F * screenWidth);
        imgHeightNPx = (int) (0.32F * screenWidth);
    }


    public void setOnRightBtnClickListener(OnRightBtnClickListener rightBtnListener) {
        this.rightBtnListener = rightBtnListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Condition item) {

        // The passed card and the status strip use the short height, and the detail card uses the
        // tall one. Both cards get a 13dp bottom margin converted to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                imgWidthPx,
                imgHeightPx);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 13);
        helper.getView(R.id.fl_item_ok).setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                imgWidthPx,
                imgHeightNPx);
        layoutParams2.gravity = Gravity.CENTER;
        layoutParams2.bottomMargin = DensityUtils.dp2px(mContext, 13);
        helper.getView(R.id.rl_item_content).setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                imgWidthPx,
                imgHeightPx);
        helper.getView(R.id.rl_item_status).setLayoutParams(layoutParams3);


        // A status of "0" shows the compact card and hides the buttons. getStatus must not return
        // null, since equals is called on it.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.tv_title2, item.getTitle())
                    .setText(R.id.tv_content2, item.getText());
            helper.getView(R.id.rl_item_content).setVisibility(View.GONE);
            helper.getView(R.id.fl_item_ok).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_btns).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_item_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.fl_item_ok).setVisibility(View.GONE);
            helper.setText(R.id.tv_require, item.getTitle())
                    .setText(R.id.tv_content, item.getText())
                    .setText(R.id.img_iv, item.getWarn());
            // The button depends on row position, not on item data. Rows 0 and 1 get the to-do
            // icon and a handle action, row 2 gets the contact-service action, and later rows get
            // none, so list order matters.
            if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
                helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.ic_logout_todo);
                helper.setText(R.id.tv_btn_content, "去处理");
                helper.getView(R.id.ll_btns).setVisibility(View.VISIBLE);
            } else if (helper.getLayoutPosition() == 2) {
                helper.getView(R.id.ll_btns).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_btn_content, "联系客服");
                helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.ic_logout_service);
            } else {
                helper.getView(R.id.ll_btns).setVisibility(View.GONE);
            }

            // The position is read when the tap happens, not at bind time. Taps are ignored while
            // no listener is set.
            helper.getView(R.id.ll_btns).setOnClickListener(v -> {
                if (rightBtnListener != null) {
                    rightBtnListener.onRightClick(helper.getLayoutPosition());
                }
            });

        }

    }

    /**
     * Receives the layout position of the card whose button was tapped.
     */
    public interface OnRightBtnClickListener {
        void onRightClick(int position);
    }
}
