package mvp;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.RatingResp;

/**
 * Callback RatingPresenter uses to hand a shipper's rating to the rating screen.
 */
public interface RatingView extends XBaseView {

    void showRating(RatingResp ratingResp);
}
