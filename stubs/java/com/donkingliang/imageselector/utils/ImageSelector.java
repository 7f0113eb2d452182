// Stand-in for the ImageSelector library (com.donkingliang.imageselector): not served by any registry.
// The builder starts ImageSelectorActivity, which returns real files in "select_result" and "is_camera_image".
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    public static Builder builder() {
        return new Builder();
    }

    /** Scans the picture folders in the background; the next picker opened shows that list. */
    public static void preload(Context context) {
        ImageSelectorActivity.preload(context);
    }

    public static class Builder {
        private boolean useCamera, single, onlyTakePhoto;
        private boolean canPreview = true;
        private int maxSelectCount = Integer.MAX_VALUE;

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.USE_CAMERA, useCamera)
                    .putExtra(ImageSelectorActivity.SINGLE, single)
                    .putExtra(ImageSelectorActivity.CAN_PREVIEW, canPreview)
                    .putExtra(ImageSelectorActivity.MAX_SELECT_COUNT, maxSelectCount)
                    .putExtra(ImageSelectorActivity.ONLY_TAKE_PHOTO, onlyTakePhoto);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
