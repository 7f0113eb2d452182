/*
 * Drives the update APK download: the view v is made unclickable while the file downloads, and the
 * bar shows the percentage. On completion the file goes into the shared one-slot array and is
 * passed to the installer.
 */
package home;

import android.view.View;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.zenvano.sfdriver.util.ActivityUtil;

import java.io.File;

class ApkDownloadListener implements OnFileDownloadListener {

  final UpdateDialogListener listener;
  final View v;
  final NumberProgressBar bnp;
  final File[] files;

  ApkDownloadListener(UpdateDialogListener listener, View v, NumberProgressBar bnp, File[] files) {
    this.listener = listener;
    this.v = v;
    this.bnp = bnp;
    this.files = files;
  }

  @Override
  public void onStart() {
    v.setClickable(false);
  }

  @Override
  public void onProgress(float progress, long total) {
    // The fraction is scaled to 0–100, so 0.456 rounds to 46 against a max of 100.
    bnp.setProgress(Math.round(progress * 100f));
    bnp.setMax(100);
  }

  @Override
  public boolean onCompleted(File file) {
    // Storing the file lets a later press of the update button install it without downloading
    // again.
    files[0] = file;
    _XUpdate.startInstallApk(ActivityUtil.getCurrentActivity(), file);
    v.setClickable(true);
    return false;
  }

  @Override
  public void onError(Throwable throwable) {
    v.setClickable(true);
  }
}
