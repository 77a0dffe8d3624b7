/*
 * Settings screen that shows the saved watermark text and the version name, and keeps the
 * watermark-time switch in the Watermark preference file. Every tap goes through
 * SettingHandler.onClick, which the binding receives from setSettingHandler. When the watermark
 * dialog closes, this screen re-reads the watermark text. Logging out clears the preference file
 * and then calls finishAffinity.
 */
package com.yy.tool.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.BaseActivity;
import com.yy.base.utils.SharedPreferencesUtil;
import com.yy.tool.R;
import com.yy.tool.databinding.ActivitySettingBinding;
import com.yy.tool.dialog.ChangeWatermarkTextDialog;

import java.io.File;

public class SettingActivity extends BaseActivity {
  private static final String WATERMARK = "Watermark";
  private ActivitySettingBinding settingBinding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    settingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    settingBinding.setSettingHandler(new SettingHandler());
    showWatermark();
    // The switch state is stored as the string "true" or "false". An unsaved key gives "", which
    // parseBoolean reads as false.
    settingBinding.watermarkTimeSwitch.setChecked(
        Boolean.parseBoolean(SharedPreferencesUtil.getSPString(WATERMARK, "watermarkTime")));
    // Registered after the initial setChecked, so restoring the saved value does not write it
    // back.
    settingBinding.watermarkTimeSwitch.setOnCheckedChangeListener((button, checked) ->
        SharedPreferencesUtil.saveSPString(WATERMARK, "watermarkTime", String.valueOf(checked)));
    try {
      settingBinding.versionText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      // never: it is the app's own package
    }
  }

  private void showWatermark() {
    settingBinding.watermarkContentText.setText(SharedPreferencesUtil.getSPString(WATERMARK, "watermark"));
  }

  /**
   * Deletes each child's contents before the child itself, since File.delete fails on a non-empty
   * folder. dir itself is kept, and a null from listFiles ends the loop.
   */
  private static void deleteContents(File dir) {
    File[] files = dir.listFiles();
    for (int i = 0; files != null && i < files.length; i++) {
      deleteContents(files[i]);
      files[i].delete();
    }
  }

  public class SettingHandler {
    public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.back) {
        finish();
      } else if (id == R.id.watermark_content) {
        ChangeWatermarkTextDialog dialog = new ChangeWatermarkTextDialog(SettingActivity.this);
        dialog.setOnDismissListener(d -> showWatermark());
        dialog.show();
      } else if (id == R.id.privacy || id == R.id.user_agreement) {
        ARouter.getInstance().build("/app/terms_activity").withInt("type", id == R.id.privacy ? 1 : 0).navigation();
      } else if (id == R.id.clean_cache) {
        deleteContents(getCacheDir());
        showToast("缓存已清除");
      } else if (id == R.id.set_logout) {
        // no account exists here: logging out forgets what the app saved
        getSharedPreferences(WATERMARK, MODE_PRIVATE).edit().clear().apply();
        finishAffinity();
      } else if (id == R.id.set_exit) {
        finishAffinity();
      }
    }
  }
}
