/*
 * Drives the wallet transfer screens. It reads the balance and transfer records, looks up a
 * recipient by code or id, verifies the pay password, and submits a transfer or payment. Each
 * method sends one DriverApi request through addDisposable with an XBaseObserver bound to
 * baseView. Results go to a TransferView callback, except that completed transfers and payments
 * start a new activity. The presenter holds no state between calls.
 */
package transfer;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.ListUserDetail;
import com.zenvano.sfdriver.beans.model.WalletInfoResp;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.deposit.transfer.TransferResultActivity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.MD5Util;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

import java.util.List;

public class TransferPresenter extends XBasePresenter<TransferView> {
    public TransferPresenter(TransferView baseView) {
        super(baseView);
    }

    /**
     * Same account-total request as the wallet screen; failures are ignored, so showBalance runs
     * only on success.
     */
    public void loadBalance() {
        addDisposable(retrofitService.createRs(DriverApi.class).getAccountTotal(), new XBaseObserver<XBaseBean<WalletInfoResp>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {

            }

            @Override
            public void onSuccess(XBaseBean<WalletInfoResp> mXBaseBean) {
                baseView.showBalance(mXBaseBean.result);
            }


        });
    }

    public void loadTransferRecords(int page) {
        // Loads transfer records 20 per page for the given page number.
        addDisposable(retrofitService.createRs(DriverApi.class).listUserTypeDetails(page, 20), new XBaseObserver<XBaseBean<List<WalletInfoResp>>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {

            }

            @Override
            public void onSuccess(XBaseBean<List<WalletInfoResp>> mXBaseBean) {
                baseView.showTransferRecords(mXBaseBean.result);

            }


        });
    }

    public void loadUserByCode(String code) {
        // Resolves a recipient from a code, while loadUserDetail resolves one from an id. Both
        // feed showUserDetail, so the view cannot tell which lookup produced the result.
        addDisposable(retrofitService.createRs(DriverApi.class).getTransferInfo(code), new XBaseObserver<XBaseBean<ListUserDetail>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<ListUserDetail> data) {
                baseView.showUserDetail(data.result);

            }
        });
    }


    /**
     * 转账
     */
    public void submitTransfer(String recipientId, String id, String remarks, String amount) {
        addDisposable(retrofitService.createRs(DriverApi.class).transferAccount(recipientId, id, remarks, amount), new XBaseObserver<XBaseBean<ListUserDetail>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<ListUserDetail> data) {
                // On success the result screen opens from whatever activity is current, and that
                // activity is then finished, so going back does not return to it.
                Intent intent = new Intent(ActivityUtil.getCurrentActivity(), TransferResultActivity.class);
                // Concatenating with an empty string converts the amount to its string form for
                // the extra.
                intent.putExtra("amount", data.result.getAmount() + "");
                // Joins nickname and user name, e.g. nickname Driver and user name user01 give
                // Driver(user01).
                intent.putExtra("name", data.result.getNickName() + "(" + data.result.getUserName() + ")");
                intent.putExtra("phone", data.result.getPhone());
                intent.putExtra("role", data.result.getUserRole());
                intent.putExtra("remark", data.result.getRemark());
                ActivityUtil.getCurrentActivity().startActivity(intent);
                ActivityUtil.getCurrentActivity().finish();

            }

        });

    }


    public void loadUserDetail(String id) {
        addDisposable(retrofitService.createRs(DriverApi.class).findTransfer(id), new XBaseObserver<XBaseBean<ListUserDetail>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<ListUserDetail> data) {
                baseView.showUserDetail(data.result);

            }

        });

    }

    public void submitPayment(String userId, Double amount, String remarks) {
        // Passes the fixed argument "2" with the amount. On success a hint dialog activity opens
        // with flag "11"; failures show a toast.
        addDisposable(retrofitService.createRs(DriverApi.class).withdraw(userId, amount, "2", remarks), new XBaseObserver<XBaseBean<WalletInfoResp>>(baseView, false) {
            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<WalletInfoResp> data) {
                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "11");
            }

        });
    }

    /**
     * The dialog, code input and notice view are captured so the password-check result can update
     * them directly.
     */
    public void transferMoney(final Double amount, final String password, final Dialog firstDialog, final VerificationCodeView codeView, final TextView error_notice) {
        // The entered pay password is sent as an MD5 hash for verification
        addDisposable(retrofitService.createRs(DriverApi.class).checkPassword(MD5Util.makeMD5(password)), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(int type, String msg) {
                if (view != null) {
                    // On a failed check the server message appears in the notice and the code
                    // boxes are cleared for another attempt.
                    error_notice.setText(msg);
                    codeView.setEmpty();
                }
            }

            @Override
            public void onSuccess(XBaseBean data) {
                // The dialog closes before the view is told. The plain password, not its hash,
                // reaches showTransferSuccess as its second argument.
                firstDialog.dismiss();
                baseView.showTransferSuccess(amount, password);

            }

        });
    }

}
