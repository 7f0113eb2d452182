// Stand-in for the Tencent COS client's server error: not served by any registry.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String errorMessage) {
        super(errorMessage);
    }

    /** The server's answer body, or its status line when the body is empty. */
    public String getErrorMessage() {
        return getMessage();
    }
}
