// Stand-in for the XUpdate library's HTTP service type (com.xuexiang.xupdate.proxy), which the app's
// OKHttpUpdateHttpService implements. The stand-in XUpdate makes no update-check requests and
// downloads with okhttp3 itself, so nothing is asked of the service.
package com.xuexiang.xupdate.proxy;

public interface IUpdateHttpService {
}
