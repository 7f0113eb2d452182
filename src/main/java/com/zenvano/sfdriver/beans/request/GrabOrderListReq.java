package com.zenvano.sfdriver.beans.request;

import java.io.Serializable;

/**
 *  * @Desc 抢单列表 请求实体类
 */
public class GrabOrderListReq implements Serializable {
    /**
     * Unset ints read 0. For both scope fields that means the whole-city range, and for sortType
     * it matches none of the listed orders.
     */
    public int currentPage;//当前页 int 类型
    public int pageSize;//每页大小 int 类型
    public int orderCityScope;//装货市范围 0全市范围 1指定范围
    public int unloaderCityScope;//拉货市范围 0全市范围 3佛山各区内 2广佛都市圈内

    public String loaderAdCode;
    public String unloaderAdCode;
    public String phoneLatitude;
    public String phoneLongitude;
    public String orderDate; //到达时间
    public String orderTime; //到达时间 时分
    public String isBatch;
    //排序方式 1时间从近到远 2时间从远到近 3距离从近到远 4距离从远到近 5价格从低到高 6价格从高到低 7出发时间 8到达时间

    public int sortType;
}
