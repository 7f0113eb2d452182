// Stand-in for the ImageCompressor library's configuration: not served by any registry.
package com.donkingliang.imagecompressor.config;

import android.graphics.Bitmap;

public class CompressConfig {

    public boolean keepSource;
    /** Accepted for the callers; this stand-in has one way: scale to maxPixel, then lower the quality. */
    public int comPressType;
    public int maxPixel;
    public int targetSize;
    public Bitmap.CompressFormat format;
    public Bitmap.Config bitmapConfig;
    public String outputDir;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** false deletes each source file once its copy is written. */
        public Builder keepSource(boolean keepSource) {
            config.keepSource = keepSource;
            return this;
        }

        public Builder comPressType(int comPressType) {
            config.comPressType = comPressType;
            return this;
        }

        /** Longest side of the output, in pixels. */
        public Builder maxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** Size in bytes the output is brought under by lowering the quality (lossy formats). */
        public Builder targetSize(int targetSize) {
            config.targetSize = targetSize;
            return this;
        }

        public Builder format(Bitmap.CompressFormat format, Bitmap.Config bitmapConfig) {
            config.format = format;
            config.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder outputDir(String outputDir) {
            config.outputDir = outputDir;
            return this;
        }

        public CompressConfig build() {
            return config;
        }
    }
}
