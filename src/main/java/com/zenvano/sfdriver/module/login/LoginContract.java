package com.zenvano.sfdriver.module.login;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.bean.UpDate;
import com.zenvano.sfdriver.beans.response.LoginTip;

/**
 * The view side of the login screens, which LoginPresenter reports to.
 */
public interface LoginContract {

    interface LoginView extends XBaseView {

        void showLoginTip(LoginTip loginTip);

        /**
         * Called when the server has a newer version than the installed one.
         */
        void showUpdate(UpDate upDate);

        /**
         * Called when the installed version is current.
         */
        void hideLoading2();

        /**
         * Called after the phone's role check, so the code can be sent.
         */
        void resendCode();

        void startFaceId(String idName, String idNum);
    }
}
