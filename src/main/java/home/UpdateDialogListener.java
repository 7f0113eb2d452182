/*
 * Handles the update dialog's positive button. It requests storage or media permission, then
 * either installs an APK already held in the shared one-slot array or starts a download whose
 * listener fills that slot. The activity must be a FragmentActivity, because it is cast to one for
 * PermissionX.
 */
package home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.zenvano.sfdriver.beans.bean.UpDate;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The update dialog's buttons, for the home update check and the launcher's (SplashActivity). */
public class UpdateDialogListener extends DialogUtils.OnDialogClickListener {

  final Activity activity;
  /**
   * Shared with ApkDownloadListener; slot 0 stays null until a download completes and then holds
   * the downloaded file.
   */
  final File[] files;
  final UpDate bean;

  public UpdateDialogListener(Activity activity, File[] files, UpDate bean) {
    this.activity = activity;
    this.files = files;
    this.bean = bean;
  }

  private void startApkDownload(File[] files, NumberProgressBar bnp, UpDate bean, View v, boolean allGranted, List grantedList, List deniedList) {
    if (allGranted) {
      // A file from an earlier download is installed directly, so pressing the button again does
      // not fetch the APK twice.
      if (files[0] != null) {
        _XUpdate.startInstallApk(ActivityUtil.getCurrentActivity(), files[0]);
      } else {
        bnp.setVisibility(View.VISIBLE);
        XUpdate.newBuild(ActivityUtil.getCurrentActivity())
          .build()
          .download(bean.getApkUrl(), new ApkDownloadListener(this, v, bnp, files));
      }
    } else {
      // If any permission is denied, the flow ends here with a toast and nothing is downloaded.
      ToastUtil.showToast("您拒绝了开启存储权限");
    }
  }

  @Override
  public void onPositive(Dialog dialog, View v, NumberProgressBar bnp) {
    List<String> permissions = new ArrayList<>();
    if (Build.VERSION.SDK_INT >= 33) {
      permissions.add("android.permission.READ_MEDIA_IMAGES");
    } else {
      permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
      permissions.add("android.permission.READ_EXTERNAL_STORAGE");
    }
    PermissionX.init((FragmentActivity) activity)
      .permissions(permissions)
      .onExplainRequestReason(new StorageExplainCallback(this))
      .request((allGranted, grantedList, deniedList) -> startApkDownload(files, bnp, bean, v, allGranted, grantedList, deniedList));
  }

  @Override
  public void onOk(Dialog dialog, View v) {
  }
}
