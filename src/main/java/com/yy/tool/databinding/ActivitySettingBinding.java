/*
 * Holds typed references to every view in the settings layout, plus the
 * SettingActivity.SettingHandler variable. SettingActivity reads and sets views through these
 * fields and passes its handler through setSettingHandler, which the concrete subclass implements.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final ImageView back;
    public final LinearLayout cleanCache, linearLayout, privacy;
    public final Button setExit, setLogout;
    public final LinearLayout userAgreement, version;
    /**
     * Set from the package's versionName when the settings screen opens.
     */
    public final TextView versionText;
    public final View view, view2, view3, view4, view5, view6, view7;
    public final LinearLayout watermarkContent;
    /**
     * SettingActivity writes the saved watermark text here.
     */
    public final TextView watermarkContentText;
    public final LinearLayout watermarkTime;
    /**
     * SettingActivity restores and saves the watermark-time setting through this switch.
     */
    public final SwitchCompat watermarkTimeSwitch;
    /**
     * Null until setSettingHandler runs; protected so the subclass can read it when it binds.
     */
    protected SettingActivity.SettingHandler mSettingHandler;

    /**
     * Takes each view already found in the layout, in the order listed, and keeps it in the
     * matching final field. The first three arguments go unchanged to ViewDataBinding.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView back, LinearLayout cleanCache, LinearLayout linearLayout, LinearLayout privacy,
            Button setExit, Button setLogout, LinearLayout userAgreement, LinearLayout version,
            TextView versionText, View view, View view2, View view3, View view4, View view5,
            View view6, View view7, LinearLayout watermarkContent, TextView watermarkContentText,
            LinearLayout watermarkTime, SwitchCompat watermarkTimeSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.cleanCache = cleanCache;
        this.linearLayout = linearLayout;
        this.privacy = privacy;
        this.setExit = setExit;
        this.setLogout = setLogout;
        this.userAgreement = userAgreement;
        this.version = version;
        this.versionText = versionText;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.watermarkContent = watermarkContent;
        this.watermarkContentText = watermarkContentText;
        this.watermarkTime = watermarkTime;
        this.watermarkTimeSwitch = watermarkTimeSwitch;
    }

    public abstract void setSettingHandler(SettingActivity.SettingHandler settingHandler);
}
