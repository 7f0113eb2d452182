/*
 * Receives the image that IdentityPresenter.loadIdentityImage fetches on success.
 */
package identity;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.request.IdentityFileImg;

public interface IdentityView extends XBaseView {


    void showIdentityImage(IdentityFileImg identityFileImg);
}
