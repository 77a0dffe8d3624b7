/*
 * Binds the url input screen. The text field is found by id into slot 8, and seven clickable views
 * come from slots 1 to 7 that mapBindings fills. Setting the handler marks a dirty flag and
 * requests a rebind. Each rebind gives all seven views one listener that calls
 * InputHandler.onClick, and only from then on do clicks reach the handler.
 */
package com.yy.yy_web_screenshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.yy.yy_web_screenshot.BR;
import com.yy.yy_web_screenshot.R;
import com.yy.yy_web_screenshot.activity.InputUrlActivity;

public class ActivitiyInputUrlBindingImpl extends ActivitiyInputUrlBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 8 sits after the seven views in slots 1 to 7, which is why mapBindings is asked for
        // 9 slots.
        sViewsWithIds.put(R.id.url_edit, 8);
    }

    // slots 1 to 7: back, http, https, www, com, cn, start_shot
    private final View[] mboundViews = new View[7];
    // dirty flags: 0x1 inputHandler, 0x2 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitiyInputUrlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitiyInputUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[8]);
        root.setTag(null);
        for (int i = 0; i < mboundViews.length; i++) {
            // Slot i + 1 goes to index i: for example, slot 7, start_shot, ends up in
            // mboundViews[6].
            mboundViews[i] = (View) bindings[i + 1];
            mboundViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 2 is the everything flag. executeBindings does not look at which bits are set and always
        // rebinds all views.
        mDirtyFlags = 2L;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.inputHandler == variableId) {
            setInputHandler((InputUrlActivity.InputHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInputHandler(InputUrlActivity.InputHandler inputHandler) {
        this.mInputHandler = inputHandler;
        mDirtyFlags |= 0x1L;
        notifyPropertyChanged(BR.inputHandler);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirtyFlags = 0;
        // With no handler, every view's listener is cleared.
        View.OnClickListener listener = mInputHandler == null ? null : mInputHandler::onClick;
        for (View view : mboundViews) {
            view.setOnClickListener(listener);
        }
    }
}
