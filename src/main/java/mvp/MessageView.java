package mvp;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.PushBeanItems;

import java.util.List;

/**
 * Callback MessagePresenter uses to hand a page of push messages to the message tab.
 */
public interface MessageView extends XBaseView {

    /**
     * cursor is where the next page starts, unreadCount the number of unread messages.
     */
    void onMessagesLoaded(String cursor, int unreadCount, List<PushBeanItems> messages);
}
