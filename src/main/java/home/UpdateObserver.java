/*
 * Handles the update-check response. If the server's version code is above the installed one, it
 * opens the update dialog with the new version name, description and force flag, wired to
 * UpdateDialogListener and the shared file slot. Errors are ignored.
 */
package home;

import android.app.Activity;

import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.bean.UpDate;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;

import java.io.File;

class UpdateObserver extends XBaseObserver<XBaseBean<UpDate>> {
  final HomePresenter homePresenter;
  final Activity activity;
  final File[] files;

  UpdateObserver(HomePresenter homePresenter, XBaseView baseView, boolean isShowLoading, Activity activity, File[] files) {
    super(baseView, isShowLoading);
    this.homePresenter = homePresenter;
    this.activity = activity;
    this.files = files;
  }

  @Override
  public void onError(int code, String message) {

  }

  @Override
  public void onSuccess(XBaseBean<UpDate> response) {
    // 判断是否有新版本
    int localVersionCode = UpdateUtils.getVersionCode(activity);
    // An installed 12 against a server 13 shows the dialog; an installed 13 or higher shows
    // nothing.
    if (localVersionCode < response.result.getNewVersionCode()) {
      // Literal backslash-n pairs in the description become real line breaks, and the force flag
      // is passed as a string.
      DialogUtils.upAPP(ActivityUtil.getCurrentActivity()
        , response.result.getNewVersionName()
        , response.result.getUpdateDescription().replace("\\n", "\n")
        , response.result.getForceUpdate() + "", new UpdateDialogListener(activity, files, response.result));
    }
  }
}
