/*
 * Binds each franchise sign-up car to a row, showing its plate and an icon, background and status
 * text chosen by its audit result. The list base adapter calls convert once per row, and taps on
 * the content view are routed to the base adapter's child click listener.
 */
package com.zenvano.sfdriver.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfdriver.R;
import com.zenvano.sfdriver.beans.request.JoinCar;

import java.util.List;

/**
 * 加盟报名
 */
public class JoinInAdapter extends BaseQuickAdapter<JoinCar,BaseViewHolder> {

    private int isCheck;

    public JoinInAdapter(int layoutResId, @Nullable List<JoinCar> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinCar item) {
        // The content id comes from the vcview library's resource class rather than this app's.
        helper.addOnClickListener(com.jyn.vcview.R.id.content);
        // Comparing with the literal first lets a null auditResult fall through safely. Values
        // other than "0", "1" and "2" leave the icon, background and status from the previous
        // binding.
        if ("0".equals(item.auditResult)){
            helper.setImageResource(R.id.img_join_in, R.drawable.icon_joinalter);
            helper.setBackgroundRes(R.id.ll_joinaudit,R.drawable.bg_join_audit_pending);
            helper.setText(R.id.tv_joinin_status,"审核中");
        }else if ("1".equals(item.auditResult)){
            helper.setImageResource(R.id.img_join_in, R.drawable.ico_join_success);
            helper.setText(R.id.tv_joinin_status,"已生效");
            helper.setBackgroundRes(R.id.ll_joinaudit,R.drawable.shape_order_grabbed_bg_green);
        }else if ("2".equals(item.auditResult)){
            helper.setImageResource(R.id.img_join_in, R.drawable.icon_join_rejects);
            helper.setText(R.id.tv_joinin_status,"审核失败");
            helper.setBackgroundRes(R.id.ll_joinaudit,R.drawable.bg_join_audit_failed);
        }
        helper.setText(R.id.tv_car_licence,item.carHeadLicensePlate);
    }
}
