/*
 * Shows bank cards in a selection dialog with one highlighted row. setPost moves the highlight by
 * storing the new position and rebinding the old and new rows. convert then compares each holder's
 * layout position with it and restyles the row as selected or unselected. Every bind also places
 * the ownership badges, shows the one matching isOwner, and labels the row with the opening bank
 * and the card number's last four digits.
 */
package com.zenvano.sfdriver.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.model.BankCardResp;
import com.zenvano.sfdriver.util.DensityUtils;

import java.util.List;

/**
 * @ClassName: BankCardDialogAdapter
 * @Description: 银行卡选择Adapter
 */
public class BankCardDialogAdapter extends BaseQuickAdapter<BankCardResp, BaseViewHolder> {
    /**
     * -1 means nothing is highlighted; the value is compared against holder layout positions.
     */
    private int mSelectedPosition = -1;

    public BankCardDialogAdapter(int resId, List<BankCardResp> data){
        super(resId,data);
    }


    /**
     * Does nothing if i is already selected; otherwise both rows are rebound so the old one loses
     * its styling. Example: moving from 2 to 5 rebinds rows 2 and 5, drawing 2 unselected and 5
     * selected.
     */
    public void setPost(int i) {
        if (mSelectedPosition!=i){
            int preSelected = mSelectedPosition;
            mSelectedPosition = i;
            notifyItemChanged(preSelected);
            notifyItemChanged(mSelectedPosition);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardResp item) {

        // Both branches set the same properties: text color, size and weight, background, check
        // icon, bank icon size, and row and logo layout params. Holders are reused between rows,
        // so a property set in only one branch would carry over into the other state.
        TextView tv_card = (TextView)helper.getView(R.id.collection_bank);

        // 根据position改变样式
        if (helper.getLayoutPosition() == mSelectedPosition) {
            //加背景
            tv_card.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_card.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            helper.getView(R.id.item_layout).setBackground(mContext.getResources().getDrawable(R.drawable.bg_bank_dialog_item_selected));
            //更改选中图标
            helper.setVisible(R.id.selected_icon, true);
            tv_card.setTypeface(null, Typeface.BOLD);

//          选中的银行logo
            LinearLayout.LayoutParams iconSize = (LinearLayout.LayoutParams) helper.getView(R.id.icon_id).getLayoutParams();
            // The selected bank icon is 34 dp with a 19 dp left margin, against 32 dp and 16 dp
            // when unselected.
            iconSize.width = DensityUtils.dp2px(mContext,34);
            iconSize.height = DensityUtils.dp2px(mContext,34);
            iconSize.leftMargin = DensityUtils.dp2px(mContext,19);
            helper.getView(R.id.icon_id).setLayoutParams(iconSize);

            // The selected row is 61 dp tall with 15 dp side and 10 dp top margins; unselected
            // rows are 55 dp with 18 dp and 13 dp. The highlighted row therefore grows 6 dp and
            // widens 3 dp on each side.
            RelativeLayout.LayoutParams layoutSelected = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 61));
            RelativeLayout.LayoutParams logoSelected = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(mContext, 55));
            layoutSelected.setMargins(DensityUtils.dp2px(mContext , 15),DensityUtils.dp2px(mContext , 10),DensityUtils.dp2px(mContext , 15),0);
            helper.getView(R.id.item_layout).setLayoutParams(layoutSelected);
            // The logo is pinned to the top-right corner of item_layout, inset 5 dp here and with
            // no inset when unselected. The ALIGN rules name item_layout's id, so they only take
            // effect when both views share a RelativeLayout parent.
            logoSelected.setMargins(0,DensityUtils.dp2px(mContext , 5),DensityUtils.dp2px(mContext , 5),0);
            logoSelected.addRule(RelativeLayout.ALIGN_TOP,helper.getView(R.id.item_layout).getId());
            logoSelected.addRule(RelativeLayout.ALIGN_RIGHT,helper.getView(R.id.item_layout).getId());
            helper.getView(R.id.logo_image).setLayoutParams(logoSelected);

        }else {
            //取消背景
            helper.getView(R.id.item_layout).setBackground(mContext.getResources().getDrawable(R.drawable.bg_bank_dialog_item));
            //取消选中图标
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 55));
            RelativeLayout.LayoutParams logoSize = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(mContext, 55));
            layout.setMargins(DensityUtils.dp2px(mContext , 18),DensityUtils.dp2px(mContext , 13),DensityUtils.dp2px(mContext , 18),0);
            logoSize.addRule(RelativeLayout.ALIGN_TOP,helper.getView(R.id.item_layout).getId());
            logoSize.addRule(RelativeLayout.ALIGN_RIGHT,helper.getView(R.id.item_layout).getId());
            helper.getView(R.id.logo_image).setLayoutParams(logoSize);
            helper.getView(R.id.item_layout).setLayoutParams(layout);
            helper.setVisible(R.id.selected_icon, false);
            tv_card.setTextColor(mContext.getResources().getColor(R.color.black_text_gray));
            tv_card.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            tv_card.setTypeface(null, Typeface.NORMAL);

//           未选中的银行logo
            LinearLayout.LayoutParams iconSize = (LinearLayout.LayoutParams) helper.getView(R.id.icon_id).getLayoutParams();
            iconSize.width = DensityUtils.dp2px(mContext,32);
            iconSize.height = DensityUtils.dp2px(mContext,32);
            iconSize.leftMargin = DensityUtils.dp2px(mContext,16);
            helper.getView(R.id.icon_id).setLayoutParams(iconSize);
        }

        // Rules are added in place to the existing params on each bind; adding the same verb again
        // replaces it, so repeated binds do not pile up rules.
        RelativeLayout.LayoutParams Name = (RelativeLayout.LayoutParams) helper.getView(R.id.no_daiba).getLayoutParams();
        RelativeLayout.LayoutParams Owner = (RelativeLayout.LayoutParams) helper.getView(R.id.is_daiba).getLayoutParams();
        RelativeLayout.LayoutParams ID = (RelativeLayout.LayoutParams) helper.getView(R.id.selected_icon).getLayoutParams();

        Name.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        Owner.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        Name.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        Owner.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ID.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // 是否为本人
        if (item.isOwner().equals("1")) {
            // Exactly one of the two badges is visible: is_daiba when isOwner is "1", no_daiba for
            // any other value.
            helper.setVisible(R.id.no_daiba, false);
            helper.setVisible(R.id.is_daiba, true);
        }else  {
            helper.setVisible(R.id.no_daiba, true);
            helper.setVisible(R.id.is_daiba, false);
        }

        helper.addOnClickListener(R.id.item_layout);

        // Numbers longer than 4 characters show their last four in brackets, e.g. 1234567890 gives
        // the bank text followed by (7890). Null or shorter numbers show the bank text alone.
        if (item.getBankCardNumber() != null && item.getBankCardNumber().length() > 4){
            helper.setText(R.id.collection_bank,item.getOpeningBankInfo()+"("+ item.getBankCardNumber().substring(item.getBankCardNumber().length() - 4)+")");
        }else {
            helper.setText(R.id.collection_bank,item.getOpeningBankInfo());
        }

    }
}
