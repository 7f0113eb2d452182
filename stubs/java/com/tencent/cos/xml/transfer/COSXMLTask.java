// Stand-in for the Tencent COS client's upload task: not served by any registry.
// PUTs the file's bytes with okhttp; progress and the outcome reach the listeners on the main thread,
// so listeners set right after upload() on the main thread get every call.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Sends each upload as one PUT of the whole file, unlike the COS client, which can split large
 * files into a multipart upload; resultListener must be set before the posted outcome runs on the
 * main thread.
 */
public class COSXMLTask {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final CosXmlRequest request = new CosXmlRequest();
    private CosXmlResultListener resultListener;
    private CosXmlProgressListener progressListener;

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    void start(CosXmlService service, String bucket, String cosPath, String srcPath) {
        final File file = new File(srcPath);
        final HttpUrl url = service.objectUrl(bucket, cosPath);
        RequestBody body = new RequestBody() {
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            public long contentLength() {
                return file.length();
            }

            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength(), sent = 0, read;
                Buffer buffer = new Buffer();
                try (Source source = Okio.source(file)) {
                    while ((read = source.read(buffer, 8192)) != -1) {
                        sink.write(buffer, read);
                        sent += read;
                        final long complete = sent;
                        MAIN.post(() -> {
                            if (progressListener != null) progressListener.onProgress(complete, total);
                        });
                    }
                }
            }
        };
        Request put = service.sign(new Request.Builder().url(url).put(body), "PUT", url).build();
        service.client().newCall(put).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> resultListener.onFail(request, new CosXmlClientException(e.getMessage(), e), null));
            }

            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        CosXmlResult result = new CosXmlResult();
                        result.accessUrl = url.toString();
                        MAIN.post(() -> resultListener.onSuccess(request, result));
                    } else {
                        String text = r.body().string().trim();
                        CosXmlServiceException error = new CosXmlServiceException(text.isEmpty() ? r.code() + " " + r.message() : text);
                        MAIN.post(() -> resultListener.onFail(request, null, error));
                    }
                }
            }
        });
    }
}
