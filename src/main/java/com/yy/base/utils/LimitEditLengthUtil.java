/*
 * Caps how many characters an EditText accepts, replacing any input filters it had.
 */
package com.yy.base.utils;

import android.text.InputFilter;
import android.widget.EditText;

public class LimitEditLengthUtil {

  public static void limitEditLen(EditText editText, int maxLength) {
    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
  }
}
