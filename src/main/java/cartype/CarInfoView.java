/*
 * Display contract for car type lists with an int, driver details, and OCR verification with an
 * error flag and message, plus clear-input and empty-state callbacks.
 */
package cartype;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.bean.OcrBean;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;

import java.util.List;

public interface CarInfoView extends XBaseView {
    void showCarTypes(List<carType> data, int bean);

    void showDriverDetail(DriverDetailBean result);

    void clearInput();

    void showOcrVerify(boolean isError, OcrBean result, String message);

    void showEmpty();
}
