/*
 * Extra-photo upload for an order item: grouped entries, flat URL and source lists, position,
 * coordinates and time.
 */
package com.zenvano.sfdriver.beans.request;

import java.util.List;

public class OrderOtherImgBean {
    public String orderItemNo;
    public List<OtherBean> otherPicList;//其他照片
    public List<String> picUrl;
    public List<Integer> picSources;
    public String currentPosition;
    public String latitude;
    public String longitude;
    public String creatTime;
    
}
