// Stand-in for the ImageCompressor library's error: not served by any registry.
package com.donkingliang.imagecompressor.exception;

public class CompressException extends Exception {

    public CompressException(String message) {
        super(message);
    }
}
