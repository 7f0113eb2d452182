// Stand-in for the XUpdate library's download listener (com.xuexiang.xupdate.service); every call
// comes on the main thread. Written from home/ApkDownloadListener.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    /** progress runs from 0 to 1; total is the size in bytes. */
    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
