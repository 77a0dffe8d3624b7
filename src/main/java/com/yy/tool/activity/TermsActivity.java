/*
 * Shows one of two texts chosen by the type extra that ARouter injects: 1 gives the privacy policy
 * and any other value gives the user agreement. The back view closes the screen.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.BaseActivity;
import com.yy.tool.R;

/** The user agreement (type 0) or the privacy policy (type 1). */
@Route(path = "/app/terms_activity")
public class TermsActivity extends BaseActivity {
  @Autowired
  int type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_terms);
    // Injection must run before type is read below; until then type holds its default of 0.
    ARouter.getInstance().inject(this);
    boolean privacy = type == 1;
    ((TextView) findViewById(R.id.title)).setText(privacy ? R.string.privacy : R.string.user_agreement);
    ((TextView) findViewById(R.id.text)).setText(privacy ? R.string.privacy_text : R.string.user_agreement_text);
    findViewById(R.id.back).setOnClickListener(view -> finish());
  }
}
