/*
 * Turns one RxJava request stream into onSuccess or an error callback and drives the view's
 * loading dialog. onStart shows the dialog and onComplete or onError hide it, only when a view is
 * present and isShowDialog was set by the two-argument constructor. onError(Throwable) builds a
 * multi-line diagnostic log, maps the throwable to a code and user message, and passes all three
 * to onError(code, msg, details). By default that forwards through dispatchUiError to the abstract
 * onError(code, msg). Transport failures other than parse errors also ask the shared
 * RetrofitService to switch to a backup IP.
 */
package com.zenvano.sfdriver.base;

import com.google.gson.JsonParseException;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.http.RetrofitService;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class XBaseObserver<T> extends DisposableObserver<T> {

    protected XBaseView view;
    /**
     * Defaults to false, so the one-argument constructor never shows or hides the loading dialog.
     */
    private boolean isShowDialog;

    protected XBaseObserver(XBaseView view) {
        this.view = view;
    }

    protected XBaseObserver(XBaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String message);

    /**
     * details 为底层详细日志，子类可重写此方法获取
     */
    public void onError(int code, String msg, String details) {
        dispatchUiError(code, msg);
    }

    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable t) {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }

        // 收集异常详细日志
        if (t == null) {
            LogUtil.e("XB_NET", "未知空异常：Throwable == null");
            // Business exceptions keep their own error code; the null, HTTP and network paths all
            // report -54444.
            onError(-54444, "未知错误", "未知空异常：Throwable == null");
            return;
        }

        StringBuilder log = new StringBuilder();
        log.append("【异常日志】\n");
        log.append("异常类：").append(t.getClass().getSimpleName()).append("\n");
        log.append("底层信息：").append(t.getMessage()).append("\n");
        log.append("错误信息：").append(t.toString()).append("\n");

        // 1. 业务异常
        if (t instanceof XBaseException) {
            XBaseException e = (XBaseException) t;
            log.append("业务错误码：").append(e.getErrorCode()).append("\n");
            log.append("业务提示：").append(e.getErrorMsg());
            onError(e.getErrorCode(), e.getErrorMsg(), log.toString());
            return;
        }

        // 2. HTTP 协议级异常
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            int code = httpException.code();
            log.append("HTTP状态码：").append(code).append("\n");

            Response<?> response = httpException.response();
            if (response != null) {
                // The raw response body is read as text for the log, and a read failure is written
                // into the log instead of being thrown.
                okhttp3.Response rawResponse = response.raw();
                try {
                    String backendError = (rawResponse.body() != null) ? rawResponse.body().string() : "无返回体";
                    log.append("后端返回报文：").append(backendError).append("\n");
                } catch (Exception e) {
                    log.append("读取响应失败：").append(e.getMessage()).append("\n");
                }
                log.append("请求地址：").append(rawResponse.request().url()).append("\n");
            }

            String errorMsg;
            // 401 and 403 are tested first; a 502, for example, maps to the server-busy message, a
            // 404 to the missing-endpoint message, and a 400 falls through to the network-problem
            // message.
            if (code == 401 || code == 403) {
                errorMsg = "登录已失效，请重新登录";
            } else if (code >= 500) {
                errorMsg = "服务器繁忙，请稍后重试";
            } else if (code == 404) {
                errorMsg = "接口不存在";
            } else {
                errorMsg = "网络问题";
            }

            // The HTTP and business paths return without writing to LogUtil; their log reaches
            // subclasses only through details.
            XBaseException hException = new XBaseException(errorMsg, t);
            onError(-54444, hException.getErrorMsg(), log.toString());
            return;
        }

        // 3. 网络底层异常分类，并记录排障日志
        XBaseException exception;
        boolean shouldSwitchIp = false;

        // ConnectException and NoRouteToHostException extend SocketException, and
        // SocketTimeoutException extends InterruptedIOException, so the subclasses must be tested
        // first or they would get the broader message.
        if (t instanceof UnknownHostException) {
            exception = new XBaseException("域名解析失败，无法找到服务器，请重试", t);
            log.append("故障类型：DNS域名解析失败\n");
            shouldSwitchIp = true;
        } else if (t instanceof ConnectException) {
            exception = new XBaseException("连接服务器被拒绝，请重试", t);
            log.append("故障类型：TCP连接建立失败\n");
            shouldSwitchIp = true;
        } else if (t instanceof NoRouteToHostException) {
            exception = new XBaseException("网络路由异常，请关闭代理、VPN后重试，请重试", t);
            log.append("故障类型：路由不可达\n");
            shouldSwitchIp = true;
        } else if (t instanceof SocketException) {
            exception = new XBaseException("网络通信中断，信号差/网络被系统切断，请重试", t);
            log.append("故障类型：Socket通道中断\n");
            shouldSwitchIp = true;
        } else if (t instanceof SSLHandshakeException) {
            exception = new XBaseException("证书校验失败，请核对手机系统时间，请重试", t);
            log.append("故障类型：SSL握手失败\n");
            shouldSwitchIp = true;
        } else if (t instanceof SocketTimeoutException || t instanceof InterruptedIOException) {
            exception = new XBaseException("请求超时，网络缓慢或服务器响应延迟，请重试", t);
            log.append("故障类型：请求超时\n");
            shouldSwitchIp = true;
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            exception = new XBaseException("服务器返回数据格式错误", t);
            log.append("故障类型：JSON数据解析异常\n");
            shouldSwitchIp = false; // 服务器返回了乱码/非法JSON，说明请求是通的
        } else {
            exception = new XBaseException("未知网络错误", t);
            log.append("故障类型：未分类未知异常\n");
            shouldSwitchIp = true;
        }

        // 除数据解析异常外，尝试切换为备用IP
        if (shouldSwitchIp) {
            // The result only selects which log line is written; nothing here retries the failed
            // request.
            boolean switchSuccess = RetrofitService.getInstance().switchToBackupIp();
            if (switchSuccess) {
                log.append("自动切换：已启用备用IP访问\n");
            } else {
                log.append("自动切换：无可用备用IP或已处于IP模式\n");
            }
        }

        // 输出详细日志
        String detailLog = log.toString();
        // Only this network-failure path and the null case write to LogUtil.
        LogUtil.e("XB_NET", detailLog);

        // 将核心参数和详细日志一起交还给各个独立的请求界面
        onError(-54444, exception.getErrorMsg(), detailLog);
    }

    /**
     * 默认交给 onError(code, msg) 处理
     */
    protected void dispatchUiError(int code, String msg) {
        onError(code, msg);
    }
}
