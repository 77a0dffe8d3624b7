/*
 * A progress dialog with a given message that the back key cannot dismiss.
 */
package com.yy.base.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {

  public LoadingDialog(Context context, String hints) {
    super(context);
    setMessage(hints);
    setCancelable(false);
  }
}
