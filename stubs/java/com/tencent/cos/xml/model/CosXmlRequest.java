// Stand-in for the Tencent COS client's request type: not served by any registry. Callers only pass it on.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
