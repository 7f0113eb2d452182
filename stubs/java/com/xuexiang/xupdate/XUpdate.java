// Stand-in for the XUpdate library (com.xuexiang.xupdate): the app checks for updates itself, so
// here XUpdate only downloads a given APK with okhttp3 into the cache dir ("xupdate"), reporting
// start, progress, completion and errors on the main thread; a failed download also goes to the
// update-failure listener. The settings that only tune the library's own update check are taken
// and ignored. Written from BaseApplication, home/UpdateDialogListener and home/ApkDownloadListener.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean get) {
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    /**
     * The service is not stored, unlike XUpdate, which keeps it for its own requests; the download
     * below never consults it.
     */
    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    /**
     * An empty body: nothing is kept from the application, unlike XUpdate, whose init stores it
     * for later use.
     */
    public void init(Application application) {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public interface OnUpdateFailureListener {
        void onFailure(UpdateError error);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public Downloader build() {
            return new Downloader(context);
        }
    }

    public static class Downloader {
        private static final OkHttpClient CLIENT = new OkHttpClient();
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());

        Downloader(Context context) {
            this.context = context;
        }

        /** Downloads url into the cache dir under the URL's last path segment. */
        public void download(String url, OnFileDownloadListener listener) {
            File dir = new File(context.getCacheDir(), "xupdate");
            dir.mkdirs();
            String name = Uri.parse(url).getLastPathSegment();
            File file = new File(dir, name == null ? "update.apk" : name);
            listener.onStart();
            CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(listener, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        long total = body.contentLength();
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int percent = -1;
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                                done += n;
                                // one report per whole percent reached
                                if (total > 0 && done * 100 / total != percent) {
                                    percent = (int) (done * 100 / total);
                                    float progress = done / (float) total;
                                    main.post(() -> listener.onProgress(progress, total));
                                }
                            }
                        }
                        // the listener installs the file itself; its answer is not used here
                        main.post(() -> listener.onCompleted(file));
                    } catch (IOException e) {
                        file.delete();
                        fail(listener, e);
                    }
                }
            });
        }

        private void fail(OnFileDownloadListener listener, IOException e) {
            main.post(() -> {
                listener.onError(e);
                if (INSTANCE.failureListener != null) {
                    INSTANCE.failureListener.onFailure(new UpdateError(UpdateError.DOWNLOAD_FAILED, e.getMessage()));
                }
            });
        }
    }
}
