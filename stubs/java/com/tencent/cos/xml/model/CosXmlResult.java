// Stand-in for the Tencent COS client's result: not served by any registry.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    /** URL of the uploaded object. */
    public String accessUrl;
}
