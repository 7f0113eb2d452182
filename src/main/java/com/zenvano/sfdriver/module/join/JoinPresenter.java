/*
 * Sends franchise-contract requests through DriverApi and reports each result to a JoinInfoView.
 * Every method builds a request from retrofitService and registers it with addDisposable together
 * with an XBaseObserver. On error the observer shows the server message as a toast. On success it
 * calls the view: showJoinCars for the list, onContractSigned with opt 1 after signing or
 * fetching, and opt 2 after submitting. checkCarSigned acts on the given EditText itself instead
 * of calling back. JoinListActivity and PdfViewActivity each create one, passing themselves as the
 * view.
 */
package com.zenvano.sfdriver.module.join;

import android.widget.EditText;

import api.DriverApi;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.request.JoinCar;
import com.zenvano.sfdriver.util.ToastUtil;

import java.util.List;

import contract.JoinInfoView;

/**
 * 加盟管理
 */
public class JoinPresenter extends XBasePresenter<JoinInfoView> {

    /**
     * Package-private, so only classes in this package, such as the two activities, can create it.
     */
    JoinPresenter(JoinInfoView baseView) {
        super(baseView);
    }

    /**
     * 签约加盟车辆
     */
    public void signJoinCar(JoinCar car) {
        // On success the saved record goes back with opt 1. PdfViewActivity responds by returning
        // RESULT_OK and finishing.
        addDisposable(retrofitService.createRs(DriverApi.class).saveContract(car), new XBaseObserver<XBaseBean<JoinCar>>(baseView, false) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<JoinCar> bean) {
                baseView.onContractSigned(bean.result, 1);
            }
        });
    }

    /**
     * 校验车牌号是否被签约
     */
    public void checkCarSigned(String carNum, EditText etCarNum) {
        // The server receives two plate values: the carNum argument and the trimmed current text
        // of etCarNum.
        String carNumCar = etCarNum.getText().toString().trim();
        addDisposable(retrofitService.createRs(DriverApi.class).checkCarLicensePlate(carNum, carNumCar),
                new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<Boolean> bean) {
                        // A false result clears the field and warns the user. A true result leaves
                        // the input unchanged and shows nothing.
                        if (!bean.result) {
                            etCarNum.setText("");
                            ToastUtil.showToast("当前车辆已被签约，请重新填写");
                        }
                    }
                });
    }

    /**
     * 获取单个合同
     */
    public void fetchJoinCar(String id) {
        // Uses the same opt 1 as signJoinCar, so the view cannot tell a fetched contract from a
        // newly signed one. JoinListActivity relies on this callback to open the PDF.
        addDisposable(retrofitService.createRs(DriverApi.class).getContractInfo(id), new XBaseObserver<XBaseBean<JoinCar>>(baseView, false) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<JoinCar> bean) {
                baseView.onContractSigned(bean.result, 1);
            }
        });
    }

    /**
     * Requests every contract of the current driver with no arguments and passes the result list
     * unchanged to showJoinCars. JoinListActivity calls it both on start and on pull-to-refresh.
     */
    public void loadJoinList() {
        addDisposable(retrofitService.createRs(DriverApi.class).listContracts(), new XBaseObserver<XBaseBean<List<JoinCar>>>(baseView, false) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<List<JoinCar>> bean) {
                baseView.showJoinCars(bean.result);
            }
        });
    }

    /**
     * 提交合同审批
     */
    public void submitJoinCar(JoinCar car) {
        addDisposable(retrofitService.createRs(DriverApi.class).signFvContract(car), new XBaseObserver<XBaseBean<JoinCar>>(baseView, false) {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<JoinCar> bean) {
                // opt 2 separates a submitted approval from the opt 1 sign and fetch results.
                baseView.onContractSigned(bean.result, 2);
            }
        });
    }

    /**
     * Builds an OcrBean from the trimmed name and id-number fields and sends it for validation.
     * Errors are shown as a toast, and a successful response does not change the view.
     */
    public void verifyIdCard(EditText etName, EditText etCard) {
        OcrBean ocrBean = new OcrBean();
        ocrBean.idCardName = etName.getText().toString().trim();
        ocrBean.idCardNumber = etCard.getText().toString().trim();
        addDisposable(retrofitService.createRs(DriverApi.class).validateIdCard(ocrBean),
                new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<Boolean> bean) {
                    }
                });
    }
}
