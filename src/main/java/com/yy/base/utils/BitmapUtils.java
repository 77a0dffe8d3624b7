package com.yy.base.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

  /** Writes the bitmap as a PNG file; true when it was written. */
  public static boolean saveBitmap(Bitmap bitmap, String path) {
    try (FileOutputStream out = new FileOutputStream(path)) {
      return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      return false;
    }
  }
}
