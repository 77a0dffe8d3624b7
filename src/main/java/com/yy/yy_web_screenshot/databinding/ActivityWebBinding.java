/*
 * Typed references to the web screen's two buttons and its WebView. No variable setter is
 * declared, so only these views are exposed.
 */
package com.yy.yy_web_screenshot.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    public final Button back;
    public final Button shot;
    public final WebView web;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button back, Button shot, WebView web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.shot = shot;
        this.web = web;
    }
}
