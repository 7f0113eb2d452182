// Stand-in for the ImageCompressor library's callback: not served by any registry. Called on the main thread.
package com.donkingliang.imagecompressor.listener;

import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.exception.CompressException;

import java.util.List;

public interface ImageCompressListener {

    void onStart();

    /** Every picture was compressed; the list follows the order of the paths. */
    void onSuccess(List<ImageInstance> images);

    /** allFailed is true when no picture could be compressed; failed ones have a null output path. */
    void onFail(boolean allFailed, List<ImageInstance> images, CompressException exception);
}
