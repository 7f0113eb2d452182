/*
 * Display contract whose single callback receives the wrapped address list response together with
 * an int value.
 */
package address;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseView;
import com.zenvano.sfdriver.beans.response.AddressBean;

import java.util.List;

public interface AddressView extends XBaseView {
    void showAddressList(XBaseBean<List<AddressBean>> listXBaseBean, int data);
}
