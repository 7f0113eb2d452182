package com.zenvano.sfdriver.beans.request;

import java.util.List;

/**
 *  * @Desc 回单照片
 */
public class ReceiptImg {
    /**
     * A String, so its 0 or 1 is compared as text.
     */
    public String affirmReceipt; // 是否需要回单 0否 1是
    public String orderNo;
    public String currentPosition; //	上传时候实时位置	 string
    public String longitude; //	经度	 string
    public String latitude; // 纬度	 string
    public List<String> receiptUrls; // 堆场、装货、卸货、回单、车辆方向、尾板、车厢方向，其他
    public List<String> otherUrls;

}
