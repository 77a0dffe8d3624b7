/*
 * Maps a layout resource id to the binding class for that layout, built over the view already
 * inflated for it. Four layouts from two packages are known, and any other id returns null, so
 * callers must check for null before using the result.
 */
package androidx.databinding;

import android.view.View;

import com.yy.yy_web_screenshot.R;

/** As data binding's build generates it. */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_setting:
                return new com.yy.tool.databinding.ActivitySettingBindingImpl(component, view);
            case R.layout.dialog_change_watermark:
                return new com.yy.tool.databinding.DialogChangeWatermarkBindingImpl(component, view);
            case R.layout.activitiy_input_url:
                return new com.yy.yy_web_screenshot.databinding.ActivitiyInputUrlBindingImpl(component, view);
            case R.layout.activity_web:
                return new com.yy.yy_web_screenshot.databinding.ActivityWebBindingImpl(component, view);
            default:
                return null;
        }
    }
}
