/*
 * Clickable text span that opens the in-app web view on the privacy policy page with its title,
 * and draws the linked text without the default underline.
 */
package com.zenvano.sfdriver.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenvano.sfdriver.module.webview.WebviewActivity;

class MyClickableSpantwo extends ClickableSpan {
    @Override
    public void onClick(@NonNull View widget) {
        ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", "https://www.app.example/static/PrivacyPolicy.html", "title", "示例货运隐私协议");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {

        ds.setUnderlineText(false);
    }
}
