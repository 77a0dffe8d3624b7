/*
 * A centered, wrap-content dialog that lets the user edit the watermark text and store it.
 * onCreate inflates the layout, attaches a ChangeWatermarkHandler, and passes the edit field and 8
 * to LimitEditLengthUtil.limitEditLen. The handler keeps the trimmed text in watermarkStr as it
 * changes. On confirm it either shows a toast for blank text or saves the text through
 * SharedPreferencesUtil under "Watermark" and "watermark", then dismisses.
 */
package com.yy.tool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.yy.base.utils.LimitEditLengthUtil;
import com.yy.base.utils.SharedPreferencesUtil;
import com.yy.base.utils.StringUtil;
import com.yy.tool.R;
import com.yy.tool.databinding.DialogChangeWatermarkBinding;

/**
 * 修改水印文字
 */
public class ChangeWatermarkTextDialog extends Dialog {

  private DialogChangeWatermarkBinding changeWatermarkBinding;
  /**
   * Starts empty, so pressing confirm before typing anything fails the blank check and shows the
   * toast.
   */
  private String watermarkStr = "";

  public ChangeWatermarkTextDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    changeWatermarkBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
      R.layout.dialog_change_watermark, null, false);
    changeWatermarkBinding.setChangeWatermarkHandler(new ChangeWatermarkHandler());
    setContentView(changeWatermarkBinding.getRoot());
    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
      layoutParams.gravity = Gravity.CENTER;
      window.setAttributes(layoutParams);
      // With a null background drawable, only the inflated layout's own drawing is visible.
      window.setBackgroundDrawable(null);
    }
    LimitEditLengthUtil.limitEditLen(changeWatermarkBinding.watermarkEdit, 8);
  }

  public class ChangeWatermarkHandler {

    public void onTextChanged(Editable s) {
      // Because the text is trimmed here, input made only of spaces becomes empty and is rejected
      // on confirm. The saved value never carries leading or trailing whitespace.
      watermarkStr = s.toString().trim();
    }

    public void onClick(View view) {
      // Only the confirm and close ids act; a click from any other view does nothing.
      switch (view.getId()) {
        case R.id.confirm:
          if (StringUtil.isBlank(watermarkStr)) {
            Toast.makeText(getContext(), "水印名称不能为空哦~~~", Toast.LENGTH_SHORT).show();
            return;
          }
          SharedPreferencesUtil.saveSPString("Watermark", "watermark", watermarkStr);
          dismiss();
          break;
        case R.id.close:
          dismiss();
          break;
        default:
          break;
      }
    }

  }
}
