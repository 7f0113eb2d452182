/*
 * Turns EmployeeView requests into DriverApi calls and hands the results back to the view. Each
 * load method builds the API with retrofitService.createRs, subscribes an XBaseObserver registered
 * through addDisposable, and on success passes the result list to the matching show*List method.
 * Every error is shown as a toast. submitEmployee packs the validated form into an EmployeeBean,
 * sends it with chooseRole and calls navigateAfterAuth only on success. The static height filter
 * is used by the view's EtHigh field.
 */
package com.zenvano.sfdriver.module.employee;

import android.text.InputFilter;
import android.text.Spanned;

import api.DriverApi;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.request.EmployeeBean;
import com.zenvano.sfdriver.util.ToastUtil;
import contract.EmployeeView;

import java.util.List;

public class EmployeePresenter extends XBasePresenter<EmployeeView> {

    EmployeePresenter(EmployeeView view) {
        super(view);
    }

    //高度输入框控制
    public static InputFilter createHighInputFilter() {
        // Returning "" rejects the incoming text and null accepts it unchanged. A deletion arrives
        // with an empty source, so returning "" for it still lets the deletion happen.
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The check uses the length of the existing text, not the cursor position. Once
                // the field already holds 5 or more characters, typing anywhere is refused. From 4
                // characters one more is allowed, for example "12.5" to "12.53".
                if (dest.toString().length() > 4) {
                    return "";
                }
                // Blocks a "." only as the very first character. A dot inserted later in front of
                // digits is not caught here.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");

                    // substring(index) is the dot plus its decimals, so a length of 3 means two
                    // decimals already exist. For example "1.25" gives ".25" and further typing is
                    // refused, which also blocks typing before the dot.
                    if (dest.toString().substring(index).length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        };
    }


    public void loadCarAccessories() {
        // The four loaders differ only in endpoint and callback: listCarAccessories goes to
        // showCarAccessoriesList, listGooseneckCarTypes to showCarZhList, listCarHangTypes to
        // showCarTypeList, and listTwoCarTypes (carTwoType items) to showCarZhNewList.
        addDisposable(retrofitService.createRs(DriverApi.class)
                .listCarAccessories(), new XBaseObserver<XBaseBean<List<carType>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<carType>> listXBaseBean) {
                baseView.showCarAccessoriesList(listXBaseBean.result);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }
        });
    }

    public void loadGooseneckCarTypes() {
        addDisposable(retrofitService.createRs(DriverApi.class)
                .listGooseneckCarTypes(), new XBaseObserver<XBaseBean<List<carType>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<carType>> listXBaseBean) {
                baseView.showCarZhList(listXBaseBean.result);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }
        });
    }

    public void loadCarTypes() {
        addDisposable(retrofitService.createRs(DriverApi.class)
                .listCarHangTypes(), new XBaseObserver<XBaseBean<List<carType>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<carType>> listXBaseBean) {
                baseView.showCarTypeList(listXBaseBean.result);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }
        });
    }

    public void loadTwoCarTypes() {
        addDisposable(retrofitService.createRs(DriverApi.class)
                .listTwoCarTypes(), new XBaseObserver<XBaseBean<List<carTwoType>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<carTwoType>> listXBaseBean) {
                baseView.showCarZhNewList(listXBaseBean.result);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }
        });
    }

    public void submitEmployee(int role, String type, Integer length, String zs, String ej,
                        String lader, String leak, List<carType> list) {
        // Numbers and flags are turned into strings by concatenation. For example role 5 becomes
        // "5", and a null length would become the text "null".
        EmployeeBean bean = new EmployeeBean();
        bean.carGooseneckType = ej;
        bean.carAxleType = zs;
        bean.haveLadder = lader;
        bean.tyreLeakage = leak;
        bean.userRole = role + "";
        bean.carHangType = type;
        bean.high = length + "";
        bean.carAccessories = list;

        // On success the result body is ignored and only navigateAfterAuth is triggered. On error
        // the view stays as it is, showing the message as a toast, so the user can fix the form
        // and submit again.
        addDisposable(retrofitService.createRs(DriverApi.class)
                .chooseRole(bean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean xBaseBean) {
                baseView.navigateAfterAuth();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }
        });
    }
}
