// Stand-in for the Tencent COS client's TransferManager: not served by any registry.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** Starts uploading srcPath to bucket/cosPath. uploadId (resuming an upload) is not used: each upload is whole. */
    public COSXMLTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLTask task = new COSXMLTask();
        task.start(service, bucket, cosPath, srcPath);
        return task;
    }
}
