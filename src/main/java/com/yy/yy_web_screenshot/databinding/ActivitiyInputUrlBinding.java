/*
 * Typed access to the url input layout's text field, plus the InputHandler variable.
 * ActivitiyInputUrlBindingImpl implements setInputHandler and connects the handler to the layout's
 * buttons.
 */
package com.yy.yy_web_screenshot.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.yy.yy_web_screenshot.activity.InputUrlActivity;

public abstract class ActivitiyInputUrlBinding extends ViewDataBinding {
    public final EditText urlEdit;
    /**
     * Null until setInputHandler runs.
     */
    protected InputUrlActivity.InputHandler mInputHandler;

    protected ActivitiyInputUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText urlEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.urlEdit = urlEdit;
    }

    public abstract void setInputHandler(InputUrlActivity.InputHandler inputHandler);
}
