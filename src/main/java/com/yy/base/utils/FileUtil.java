package com.yy.base.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class FileUtil {

  /** Has the media scanner add the file to the album. */
  public static void ablumUpdate(Context context, String path) {
    MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
  }
}
