/*
 * Display contract receiving a verify result with texts, a count and a string.
 */
package data;

import com.zenvano.sfdriver.base.XBaseView;

public interface DataView extends XBaseView {
    void showVerifyResult(int booleanValue, String message, String detail);

    void showCount(int bean);

    void setData(String data);
}
