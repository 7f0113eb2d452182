package faceverify;

import com.zenvano.sfdriver.base.XBaseView;

/**
 * The screen that hosts an H5 face-verify page (EsignH5Activity, H5Activity) and binds its WebView
 * through FaceVerifyManager. EsignPresenter takes it as its view.
 */
public interface FaceVerifyListener extends XBaseView {
}
