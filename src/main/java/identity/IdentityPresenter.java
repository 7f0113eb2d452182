/*
 * Fetches an identity file image for a token through DriverApi.getIdentityFileImg and hands the
 * IdentityFileImg result to IdentityView.showIdentityImage. A failure is only toasted, and the
 * view receives nothing.
 */
package identity;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

public class IdentityPresenter extends XBasePresenter<IdentityView> {

    public IdentityPresenter(IdentityView baseView) {
        super(baseView);
    }

    /**
     * The token is forwarded unchanged as the only request argument.
     */
    public void loadIdentityImage(String token) {
        addDisposable(retrofitService.createRs(DriverApi.class).getIdentityFileImg(token),
                new XBaseObserver<XBaseBean<IdentityFileImg>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<IdentityFileImg> xBaseBean) {
                        baseView.showIdentityImage(xBaseBean.result);
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtil.showToast(error);
                    }
                });
    }
}
