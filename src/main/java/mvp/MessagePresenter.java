/*
 * Sends the message tab's requests to DriverApi and routes the answers. getMessages hands a page
 * to the view. readMessage, deleteMessage and clearMessages share BadgeObserver, which only sets
 * the MainTabActivity badge from the returned unread count and never calls the view. A failure
 * from any call is shown as a toast.
 */
package mvp;

import android.app.Activity;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.model.PushBean;
import com.zenvano.sfdriver.beans.model.PushBeanResp;
import com.zenvano.sfdriver.module.tab.MainTabActivity;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.ToastUtil;

import api.DriverApi;

/**
 * Presenter for the message tab. Every request carries the stored token in a PushBeanResp; read,
 * delete and clear update the tab badge from the unread count that comes back.
 */
public class MessagePresenter extends XBasePresenter<MessageView> {

    public MessagePresenter(MessageView baseView) {
        super(baseView);
    }

    /**
     * An empty cursor asks for the newest page. The page's minId is handed back as the cursor of
     * the next, older page.
     */
    public void getMessages(String cursor) {
        // The arguments are cursor, page size "20", token and message id. The id is null because a
        // listing targets no single message.
        PushBeanResp req = new PushBeanResp(cursor, "20", SpUtil.getString("token"), null);
        addDisposable(retrofitService.createRs(DriverApi.class).listHistoryMessages(req),
                new XBaseObserver<XBaseBean<PushBean>>(baseView, false) {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<PushBean> bean) {
                        // minId becomes the cursor that the view passes back to load older
                        // messages. Here the unread count goes to the view, not to the badge.
                        baseView.onMessagesLoaded(bean.result.getMinId(), bean.result.getUnreadNum(), bean.result.getItems());
                    }
                });
    }

    public void readMessage(Activity activity, String msgId) {
        // Only the token and msgId matter here. The cursor is "" and the page size null, the same
        // as in deleteMessage.
        PushBeanResp req = new PushBeanResp("", null, SpUtil.getString("token"), msgId);
        addDisposable(retrofitService.createRs(DriverApi.class).markMessageRead(req), new BadgeObserver());
    }

    public void deleteMessage(Activity activity, String msgId) {
        PushBeanResp req = new PushBeanResp("", null, SpUtil.getString("token"), msgId);
        addDisposable(retrofitService.createRs(DriverApi.class).deletePushMessage(req), new BadgeObserver());
    }

    public void clearMessages() {
        PushBeanResp req = new PushBeanResp("", null, SpUtil.getString("token"), null);
        // Same shape as the read and delete requests, but with no message id.
        addDisposable(retrofitService.createRs(DriverApi.class).cleanUnreadPush(req), new BadgeObserver());
    }

    /**
     * Not static, so its constructor can hand the presenter's baseView to super. Each call creates
     * its own instance.
     */
    class BadgeObserver extends XBaseObserver<XBaseBean<PushBean>> {

        BadgeObserver() {
            super(baseView, false);
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtil.showToast(msg);
        }

        @Override
        public void onSuccess(XBaseBean<PushBean> bean) {
            // The badge is set to the count the server returns after the change, not adjusted
            // locally.
            MainTabActivity.setMsgBadgeCount(bean.result.getUnreadNum());
        }
    }
}
