/*
 * Binds the settings screen layout to a SettingActivity.SettingHandler so that seven clickable
 * views forward their clicks to that handler's onClick. The constructor maps the inflated views
 * into a 21-slot array and hands them to the superclass, then calls invalidateAll to mark the
 * binding dirty and schedule a rebind. setSettingHandler stores the handler, sets dirty bit 0 and
 * requests a rebind. executeBindings reads and clears the flags under the lock and, when either
 * flag bit is set, attaches a reused OnClickListenerImpl to all seven views, or null when there is
 * no handler.
 */
package com.yy.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.R;
import com.yy.yy_web_screenshot.BR;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array filled by mapBindings; these
        // views sit in slots 8 through 20, while slots 0 to 7 are read directly in the
        // constructor.
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.watermark_time, 10);
        sViewsWithIds.put(R.id.watermark_time_switch, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.watermark_content_text, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.view4, 15);
        sViewsWithIds.put(R.id.view5, 16);
        sViewsWithIds.put(R.id.view6, 17);
        sViewsWithIds.put(R.id.version, 18);
        sViewsWithIds.put(R.id.version_text, 19);
        sViewsWithIds.put(R.id.view7, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView boundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mSettingHandlerOnClickAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, covering indices 0 through 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[20]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.SwitchCompat) bindings[11]
        );
        this.back.setTag(null);
        this.cleanCache.setTag(null);
        this.boundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.boundView0.setTag(null);
        this.privacy.setTag(null);
        this.setExit.setTag(null);
        this.setLogout.setTag(null);
        this.userAgreement.setTag(null);
        this.watermarkContent.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run even if no handler is ever set, so every
        // clickable view starts with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets only flag 1, which still passes the 0x3 mask in executeBindings. It
            // overwrites rather than ORs, so a pending bit 0 is dropped, but both bits trigger the
            // same work.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones initial value held
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the settingHandler variable id is recognised; any other id returns false and leaves
        // the binding unchanged. A value of another type makes the cast throw ClassCastException.
        if (BR.settingHandler == variableId) {
            setSettingHandler((com.yy.tool.activity.SettingActivity.SettingHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingHandler(@Nullable com.yy.tool.activity.SettingActivity.SettingHandler SettingHandler) {
        this.mSettingHandler = SettingHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the settingHandler property changed, and a rebind is
        // scheduled that will reach executeBindings.
        notifyPropertyChanged(BR.settingHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while bindings
        // run sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.tool.activity.SettingActivity.SettingHandler settingHandler = mSettingHandler;
        OnClickListenerImpl settingHandlerOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null, so the calls below remove any
                // listener installed by an earlier pass.
                if (settingHandler != null) {
                    // read settingHandler::onClick
                    settingHandlerOnClickListener = (((mSettingHandlerOnClickAndroidViewViewOnClickListener == null) ? (mSettingHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSettingHandlerOnClickAndroidViewViewOnClickListener).setValue(settingHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven views share one listener; the handler receives the clicked view and can
            // tell them apart by it.
            this.back.setOnClickListener(settingHandlerOnClickListener);
            this.cleanCache.setOnClickListener(settingHandlerOnClickListener);
            this.privacy.setOnClickListener(settingHandlerOnClickListener);
            this.setExit.setOnClickListener(settingHandlerOnClickListener);
            this.setLogout.setOnClickListener(settingHandlerOnClickListener);
            this.userAgreement.setOnClickListener(settingHandlerOnClickListener);
            this.watermarkContent.setOnClickListener(settingHandlerOnClickListener);
        }
    }

    /**
     * Forwards View clicks to the current SettingHandler; one instance is cached in the binding
     * and re-pointed at each new handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.yy.tool.activity.SettingActivity.SettingHandler value;
        public OnClickListenerImpl setValue(com.yy.tool.activity.SettingActivity.SettingHandler value) {
            this.value = value;
            // Returning null for a null handler makes the caller install no listener, rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
