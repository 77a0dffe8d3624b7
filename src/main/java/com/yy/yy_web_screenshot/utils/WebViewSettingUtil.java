/*
 * Turns on JavaScript and DOM storage, and fits pages to the view's width by honouring their
 * viewport and zooming out.
 */
package com.yy.yy_web_screenshot.utils;

import android.webkit.WebSettings;

public class WebViewSettingUtil {

    public static void setWebViewSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
