/*
 * Callback contract a view implements to receive e-sign results and titled data.
 */
package app.webkit;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.model.isEsignResp;

public interface EsignView extends XBaseView {

    void onEsignResult(isEsignResp t);

    void onEsignData(String title, String data);

}
