package com.yy.base.utils;

import android.os.Environment;

import java.io.File;
import java.util.UUID;

public class FileUtils {

  /** A new, unique image file in the pictures folder of external storage; the folder is made. */
  public static File genEditFile() {
    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        "WebScreenshot");
    dir.mkdirs();
    return new File(dir, "shot_" + UUID.randomUUID() + ".png");
  }
}
