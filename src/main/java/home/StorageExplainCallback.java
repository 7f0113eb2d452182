/*
 * PermissionX calls this with the denied permissions. It shows a dialog explaining that updating
 * needs storage access, with confirm and cancel buttons.
 */
package home;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

class StorageExplainCallback implements ExplainReasonCallback {
  final UpdateDialogListener listener;

  StorageExplainCallback(UpdateDialogListener listener) {
    this.listener = listener;
  }

  @Override
  public void onExplainReason(ExplainScope scope, List<String> deniedList) {
    scope.showRequestReasonDialog(deniedList, "软件更新需要存储权限才能正常使用", "确认", "取消");
  }
}
