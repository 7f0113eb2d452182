package com.zenvano.sfdriver.util.http;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * 描述：XUpdate 的网络服务。版本检查由 app 自己请求（user/app/update），
 * APK 由 XUpdate 自己下载，XUpdate 不向这里要任何请求。
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
}
