/*
 * Typed view references for the watermark dialog layout: a close button, a confirm button and the
 * text field. It also holds the dialog's handler variable, which the concrete binding wires to
 * those views.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.yy.tool.dialog.ChangeWatermarkTextDialog;

public abstract class DialogChangeWatermarkBinding extends ViewDataBinding {
    public final Button close;
    public final Button confirm;
    public final EditText watermarkEdit;
    /**
     * Null until setChangeWatermarkHandler runs, so subclasses check it before use.
     */
    protected ChangeWatermarkTextDialog.ChangeWatermarkHandler mChangeWatermarkHandler;

    protected DialogChangeWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button close, Button confirm, EditText watermarkEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.confirm = confirm;
        this.watermarkEdit = watermarkEdit;
    }

    public abstract void setChangeWatermarkHandler(ChangeWatermarkTextDialog.ChangeWatermarkHandler changeWatermarkHandler);
}
