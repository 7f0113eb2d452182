package mvp;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.RatingResp;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

/**
 * Loads the star rating of the user a driver is looking at.
 */
public class RatingPresenter extends XBasePresenter<RatingView> {

    public RatingPresenter(RatingView baseView) {
        super(baseView);
    }

    /**
     * The role sent is the driver's own, 3, as in the other requests that carry a role.
     */
    public void loadRating(String userId) {
        addDisposable(retrofitService.createRs(DriverApi.class).getUserRating(userId, 3),
                new XBaseObserver<XBaseBean<RatingResp>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<RatingResp> bean) {
                        baseView.showRating(bean.result);
                    }
                });
    }
}
