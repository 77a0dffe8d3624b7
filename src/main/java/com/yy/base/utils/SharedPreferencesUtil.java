package com.yy.base.utils;

import android.content.Context;

/** Strings in the app's preference files; the Application calls init. */
public class SharedPreferencesUtil {
  private static Context context;

  public static void init(Context context) {
    SharedPreferencesUtil.context = context.getApplicationContext();
  }

  public static void saveSPString(String file, String key, String value) {
    context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }

  /** "" when none is saved. */
  public static String getSPString(String file, String key) {
    return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
  }
}
