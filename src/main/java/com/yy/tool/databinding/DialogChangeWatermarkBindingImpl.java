/*
 * Concrete binding for the watermark dialog. The constructor takes the three views, adds a
 * listener that forwards each text change to the handler when one is set, and schedules a first
 * bind. Setting the handler marks dirty flag 0x1 and requests a rebind, and executeBindings then
 * points both buttons' clicks at the handler's onClick. Text changes are read from the current
 * field at each edit, so they reach whichever handler is set without waiting for a rebind.
 */
package com.yy.tool.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.yy.tool.dialog.ChangeWatermarkTextDialog;
import com.yy.yy_web_screenshot.BR;

public class DialogChangeWatermarkBindingImpl extends DialogChangeWatermarkBinding {
    // dirty flags: 0x1 changeWatermarkHandler, 0x2 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogChangeWatermarkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 4 slots. The next constructor takes the text field from slot 1 and the
        // close and confirm buttons from slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogChangeWatermarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[2],
                (android.widget.Button) bindings[3], (android.widget.EditText) bindings[1]);
        root.setTag(null);
        close.setTag(null);
        confirm.setTag(null);
        watermarkEdit.setTag(null);
        watermarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made while no handler is set are dropped.
                if (mChangeWatermarkHandler != null) {
                    mChangeWatermarkHandler.onTextChanged(s);
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = 2L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.changeWatermarkHandler == variableId) {
            setChangeWatermarkHandler((ChangeWatermarkTextDialog.ChangeWatermarkHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setChangeWatermarkHandler(ChangeWatermarkTextDialog.ChangeWatermarkHandler changeWatermarkHandler) {
        this.mChangeWatermarkHandler = changeWatermarkHandler;
        mDirtyFlags |= 0x1L;
        notifyPropertyChanged(BR.changeWatermarkHandler);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first so hasPendingBindings reports false once this pass has run.
        mDirtyFlags = 0;
        // One listener serves both buttons; with no handler, both buttons' listeners are cleared.
        View.OnClickListener listener = mChangeWatermarkHandler == null ? null : mChangeWatermarkHandler::onClick;
        close.setOnClickListener(listener);
        confirm.setOnClickListener(listener);
    }
}
