/*
 * Fetches address lists from DriverApi one level at a time and passes each result to the
 * AddressView's showAddressList with a level number: 1 for provinces, 2 for cities, 3 for counties
 * and 4 for towns. Only the province call takes no argument. Each lower level is requested with a
 * parent id, so a caller moves down the hierarchy one call per level. Every request is registered
 * through addDisposable together with an XBaseObserver built on the same view.
 */
package com.zenvano.sfdriver.module.city;

import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.response.AddressBean;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.sortedcontact.sortlist.CharacterParser;

import java.util.List;

import address.AddressView;
import api.DriverApi;

public class AddressPresenter extends XBasePresenter<AddressView> 
{
    CharacterParser characterParser = CharacterParser.getInstance();
    
    AddressPresenter(AddressView baseView) 
    {
        super(baseView);
    }

    /**
     * 地址查询
     * type 1 查询省份
     *      2 查询城市
     *      3 查询区县
     *      4 查询乡镇
     */
    void loadProvinces()
    {
        addDisposable(retrofitService.createRs(DriverApi.class).findProvinces(), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView, false)
        {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> list)
            {
                // The whole XBaseBean wrapper is handed on, not just its list, and the 1 tells the
                // view which level it holds.
                baseView.showAddressList(list, 1);
            }
    
            @Override
            public void onError(int code, String error)
            {
            
            }
        });
    }
    
    /**
     * parentId selects the province whose cities are fetched, and the result is reported as level
     * 2.
     */
    void loadCities(String parentId)
    {
        addDisposable(retrofitService.createRs(DriverApi.class).findCities(parentId), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView, false)
        {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> list)
            {
                baseView.showAddressList(list, 2);
            }
            
            @Override
            public void onError(int code, String error)
            {
            
            }
        });
    }

    /**
     * findAreas is queried with the given parent id, and its result is reported as level 3.
     */
    void loadCounties(String parentId)
    {
        addDisposable(retrofitService.createRs(DriverApi.class).findAreas(parentId), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView, false)
        {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> list)
            {
                baseView.showAddressList(list, 3);
            }
            
            @Override
            public void onError(int code, String error)
            {
            
            }
        });
    }
    
    /**
     * Towns under the given parent id are reported as level 4.
     */
    void loadTowns(String parentId)
    {
        addDisposable(retrofitService.createRs(DriverApi.class).findTowns(parentId), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView, false)
        {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> list)
            {
                baseView.showAddressList(list, 4);
            }

            @Override
            public void onError(int code, String error)
            {
                // Only the town lookup reports its error text to the user, because the other three
                // levels leave onError empty.
                ToastUtil.showToast(error);
            }
        });
    }
}
