/*
 * Shared base for the app's screens: subclasses call its helpers to draw under the status bar,
 * darken the status bar text, or show a short toast.
 */
package com.yy.base;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

  /** The screen is drawn beneath a transparent status bar. */
  protected void setTransparent() {
    View decor = getWindow().getDecorView();
    decor.setSystemUiVisibility(decor.getSystemUiVisibility()
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
  }

  protected void setStatusBarTextBlack() {
    View decor = getWindow().getDecorView();
    // ORs into the current flags, so flags set earlier, such as those from setTransparent, are
    // kept.
    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
  }

  public void showToast(String text) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
  }
}
