package contract;

import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.carType;

import java.util.List;

/**
 * Callbacks EmployeePresenter uses to hand results to the role screen.
 */
public interface EmployeeView extends XBaseView {

    void showCarAccessoriesList(List<carType> list);

    void showCarZhList(List<carType> list);

    void showCarTypeList(List<carType> list);

    void showCarZhNewList(List<carTwoType> list);

    /**
     * Called once the role has been submitted.
     */
    void navigateAfterAuth();
}
