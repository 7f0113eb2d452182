// Stand-in for the ImageCompressor library: not served by any registry.
// Decodes each picture (upright per its EXIF orientation), scales its longest side down to maxPixel,
// and re-encodes it into outputDir, lowering the quality until it is under targetSize. Runs on a
// background thread; the listener is called on the main thread.
package com.donkingliang.imagecompressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.config.CompressConfig;
import com.donkingliang.imagecompressor.exception.CompressException;
import com.donkingliang.imagecompressor.listener.ImageCompressListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private List<String> paths;
    private CompressConfig config;
    private ImageCompressListener listener;

    public static ImageCompressManager builder() {
        return new ImageCompressManager();
    }

    public ImageCompressManager paths(List<String> paths) {
        this.paths = paths;
        return this;
    }

    public ImageCompressManager config(CompressConfig config) {
        this.config = config;
        return this;
    }

    public ImageCompressManager listener(ImageCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void compress() {
        MAIN.post(listener::onStart);
        new Thread(() -> {
            List<ImageInstance> images = new ArrayList<>();
            CompressException error = null;
            int failed = 0;
            for (String path : paths) {
                try {
                    images.add(new ImageInstance(compress(path)));
                } catch (CompressException e) {
                    images.add(new ImageInstance(null));
                    error = e;
                    failed++;
                }
            }
            CompressException exception = error;
            boolean allFailed = failed == paths.size();
            MAIN.post(() -> {
                if (exception == null) listener.onSuccess(images);
                else listener.onFail(allFailed, images, exception);
            });
        }).start();
    }

    private String compress(String path) throws CompressException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        if (longest <= 0) throw new CompressException("not a picture: " + path);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config.bitmapConfig;
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= config.maxPixel) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new CompressException("cannot decode " + path);

        Matrix matrix = new Matrix();
        float scale = Math.min(1f, (float) config.maxPixel / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation(path));
        Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            output.compress(config.format, quality, bytes);
            quality -= 10;
        } while (bytes.size() > config.targetSize && quality > 0 && config.format != Bitmap.CompressFormat.PNG);

        String name = new File(path).getName().replaceFirst("\\.[^.]*$", "");
        String extension = config.format == Bitmap.CompressFormat.JPEG ? ".jpg" : config.format == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
        File dir = new File(config.outputDir);
        File out = new File(dir, name + "_" + System.currentTimeMillis() + extension);
        dir.mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        } catch (IOException e) {
            throw new CompressException("cannot write " + out + ": " + e.getMessage());
        }
        if (!config.keepSource) new File(path).delete();
        return out.getAbsolutePath();
    }

    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
