// Stand-in for the ImageCompressor library's result item: not served by any registry.
package com.donkingliang.imagecompressor.bean;

public class ImageInstance {

    private final String outPutPath;

    public ImageInstance(String outPutPath) {
        this.outPutPath = outPutPath;
    }

    /** The compressed copy, or null when this picture failed. */
    public String getOutPutPath() {
        return outPutPath;
    }
}
