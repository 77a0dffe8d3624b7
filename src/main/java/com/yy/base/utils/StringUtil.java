package com.yy.base.utils;

public class StringUtil {

  /** True for null, empty or only whitespace. */
  public static boolean isBlank(String text) {
    return text == null || text.trim().isEmpty();
  }
}
