// Stand-in for the WeCom (WeChat Work) share SDK's link message (com.tencent.wework.api.model).
// Written from ShareBitmapUtil.
package com.tencent.wework.api.model;

public class WWMediaLink extends BaseMessage {

    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
