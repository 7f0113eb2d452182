/*
 * Upload request for an order item's loading and unloading photo lists, other photos, current
 * position text, coordinates and the two direction photos.
 */
package com.zenvano.sfdriver.beans.request;

import java.util.List;

/**
 *  * @Desc 上传增量货及其它图片 字段信息类
 */
public class GoodsImg {
    public String orderNo;
    public String orderItemNo;
    public List<String> unloadingUrl;//装卸货照片
    public List<String> otherUrl;//其他照片
    public String currentPosition;//现在的位置
    public String longitude;
    public String latitude;
    public String carDirectionUrl;//车头方向
    public String hangDirectionUrl;//车尾方向
}
