/*
 * Display contract for a driver detail screen. It receives eight LinearLayout layout parameter
 * sets and driver and submit text. It also takes a car number, car type and second-level car type
 * lists, driver, receipt and other images, compressed image paths, and a clear-input callback.
 */
package detail;

import android.widget.LinearLayout;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;
import com.zenvano.sfdriver.beans.model.OrderOtherImg;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.ReceiptImg;

import java.util.ArrayList;
import java.util.List;

public interface DriverDetailView extends XBaseView {
    void applyImageLayout(LinearLayout.LayoutParams layoutParams0, LinearLayout.LayoutParams layoutParams1, LinearLayout.LayoutParams layoutParams2, LinearLayout.LayoutParams layoutParams3, LinearLayout.LayoutParams layoutParams4, LinearLayout.LayoutParams layoutParams5, LinearLayout.LayoutParams layoutParams6, LinearLayout.LayoutParams layoutParams7);

    void showDriverInfo(String bean, String bean1);

    void showSubmitInfo(String data, String bean, String bean1, String bean2);

    void showDriverDetail(DriverDetailBean mDriverDetailBean);

    void showCarNumber(String data, String bean);

    void showCarTypes(List<carType> data, int bean);

    void showDriverImage(DriverFileImg fileImg);

    void showReceiptImage(ReceiptImg receiptImg);

    void showOtherImages(List<OrderOtherImg> mOrderOtherImgs);


    /**
     * Declared with ArrayList rather than List, so callers must pass that concrete type.
     */
    void showImageList(ArrayList<String> compressedImages);

    void clearInput();

    void showCarTwoTypes(List<carTwoType> beans);
}
