/*
 * Display contract for OCR authentication: an OCR result with two strings, a list of auth
 * collection images, and a pending state.
 */
package ocr;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.request.AuthCollctionFileImg;

import java.util.List;

public interface OcrAuthView extends XBaseView {
    void showOcrResult(String string1, String string2, OcrBean mOcrBean);

    void showAuthImages(List<AuthCollctionFileImg> AuthCollctionFileImg);


    void showOcrPending();

}
