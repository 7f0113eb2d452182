/*
 * A scrolling PDF viewer. loadOnlinePDF downloads the file on a background thread into the cache
 * directory, then posts render to the UI thread. render opens the file with PdfRenderer and adds
 * one ImageView per page to a vertical LinearLayout, the ScrollView's only child. A failure in
 * either step logs the error, shows a toast and leaves the list without pages.
 */
package com.zenvano.sfdriver.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在线 PDF 查看：下载到缓存目录，用 PdfRenderer 把每一页按控件宽度渲染成图片，纵向排列滚动查看。
 * 下载或解析失败时提示并保持空白。
 */
public class PDFView extends ScrollView {

    /**
     * All page images go into this layout because a ScrollView accepts only one direct child.
     */
    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void loadOnlinePDF(String url) {
        // The old pages are cleared on the calling thread before the download starts, so a reload
        // shows blank until the new file has rendered.
        pages.removeAllViews();
        // The file name comes from the URL's hash, so loading the same URL again overwrites the
        // same cache file. Two URLs with equal hashes also share one file.
        File file = new File(getContext().getCacheDir(), "pdfview_" + Integer.toHexString(url.hashCode()) + ".pdf");
        new Thread(() -> {
            // execute() blocks until the response arrives, which is why this runs on its own
            // thread. A new OkHttpClient is built for each load.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // Views may only be changed on the UI thread, so post is used to run the render
                // there.
                post(() -> render(file));
            } catch (IOException | IllegalArgumentException e) {
                LogUtil.e("PDFView", "load " + url + ": " + e);
                post(() -> ToastUtil.showToast("文件加载失败"));
            }
        }).start();
    }

    private void render(File file) {
        // getWidth() is 0 before layout, so the screen width is used in that case.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio using integer math. For example, a
                    // 612x792 page drawn 1080 wide gets 1080*792/612 = 1397 rows.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // The bitmap is filled with white first, because areas of the page with no
                    // background would otherwise stay transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (IOException | SecurityException e) {
            LogUtil.e("PDFView", "render " + file + ": " + e);
            ToastUtil.showToast("文件加载失败");
        }
    }
}
