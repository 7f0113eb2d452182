package com.zenvano.sfdriver.util.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.xuexiang.xutil.XUtil;

/**
 * WebView that loads a local page, injects a captcha script each time a page finishes, and passes
 * the two strings the script returns to OnReqCallback.
 */
public class SmsCodeView extends WebView {
    private OnReqCallback callBack;

    public SmsCodeView(Context context, OnReqCallback callBack) {
        super(getFixedContext(context));
        this.callBack = callBack;
        initializeOptions();
    }

    private static Context getFixedContext(Context context) {
        // Wraps the context in its own theme; the version range never matches, so the context is returned as is
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new ContextThemeWrapper(context, context.getTheme());
        }
        return context;
    }


    public void initializeOptions() {
        WebSettings webSettings = getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Enable JS
        webSettings.setJavaScriptEnabled(true);

        // Disable cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // mWebViewClient is a field initializer, so it is already set by the time this runs. Field
        // initializers run right after super() returns, before any constructor body calls this
        // method.
        setWebViewClient(mWebViewClient);

        webSettings.setJavaScriptEnabled(true);//开启js
        // The injected script calls back through Android.retrys. The bridge name "Android" and the
        // method name retrys must stay in step with that script.
        addJavascriptInterface(new JsInterface(),"Android");//添加Android的JsInterface,参数1:Js回调Android的实现类,参数2:Js调用方法名
    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // This runs on every finished page, including pages opened through
            // shouldOverrideUrlLoading, so the captcha script is started once per load.
            view.loadUrl("javascript:(function(){ function _0x2b85(){var _0x24572c=['1201636AUWToQ','20092720ixkZET','ticket','230574FCvZXS','toString','show','ret','random','substr','315565sGiCYR','95wVggqW','retrys','randstr','769836rYzMTy','2943882MBhQGg','4608569ieXKkM','300008'];_0x2b85=function(){return _0x24572c;};return _0x2b85();}var _0x284cac=_0x376e;function _0x376e(_0x137a61,_0x219b0e){var _0x2b85b5=_0x2b85();return _0x376e=function(_0x376e8c,_0x520625){_0x376e8c=_0x376e8c-0x8d;var _0x21a0b2=_0x2b85b5[_0x376e8c];return _0x21a0b2;},_0x376e(_0x137a61,_0x219b0e);}(function(_0x2c2191,_0x279651){var _0x52026d=_0x376e,_0x3ea5fb=_0x2c2191();while(!![]){try{var _0xde347a=-parseInt(_0x52026d(0x91))/0x1+-parseInt(_0x52026d(0x99))/0x2+-parseInt(_0x52026d(0x96))/0x3+-parseInt(_0x52026d(0x95))/0x4+parseInt(_0x52026d(0x92))/0x5*(parseInt(_0x52026d(0x9c))/0x6)+-parseInt(_0x52026d(0x97))/0x7+parseInt(_0x52026d(0x9a))/0x8;if(_0xde347a===_0x279651)break;else _0x3ea5fb['push'](_0x3ea5fb['shift']());}catch(_0x161836){_0x3ea5fb['push'](_0x3ea5fb['shift']());}}}(_0x2b85,0x786b6));try{var captcha=new TencentCaptcha('198381502',function(_0x266138){var _0x1cf556=_0x376e;_0x266138[_0x1cf556(0x8e)]===0x0&&Android['retrys'](_0x266138[_0x1cf556(0x94)],_0x266138[_0x1cf556(0x9b)]);});captcha[_0x284cac(0x8d)]();}catch(_0x441ee4){Android[_0x284cac(0x93)]('@'+Math[_0x284cac(0x8f)]()[_0x284cac(0x9d)](0x24)[_0x284cac(0x90)](0x2,0x3),_0x284cac(0x98));}                    })()");
        }

        //避免加载新 web 页面时页面跳转至外部浏览器
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    public void send(){
        // WebView methods must be called on the UI thread. Posting here lets send() be called from
        // any thread.
        XUtil.runOnUiThread(()->{
            loadUrl("file:///android_asset/aa.html");
        });
    }

    public interface OnReqCallback{
        void onSuccess(String params1, String params2);
    }

    public class JsInterface {
        /**
         * The WebView calls this on a background thread, not the main thread, so onSuccess must
         * switch threads before it touches views. When callBack is null, the result is dropped.
         */
        @JavascriptInterface
        public void retrys(String params1, String params2){
            if(callBack!=null){
                callBack.onSuccess(params1, params2);
            }
        }
    }

    /**
     * The inflation constructors never set callBack, so results passed to retrys are dropped.
     */
    public SmsCodeView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        initializeOptions();
    }

    public SmsCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);
        initializeOptions();
    }
}
