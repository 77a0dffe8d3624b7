/*
 * Lets the user type a web address, with shortcut buttons that insert common fragments at the
 * cursor, and then opens the capture screen. The layout's click bindings call InputHandler, which
 * either edits the text field through inputText or, for the start button, asks for the storage
 * permissions first. Only after both permissions are granted is the trimmed text passed to the
 * route "/yy_web_screenshot/web_activity" under the key "url".
 */
package com.yy.yy_web_screenshot.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yy.base.BaseActivity;
import com.yy.yy_web_screenshot.R;
import com.yy.yy_web_screenshot.databinding.ActivitiyInputUrlBinding;

import rx.functions.Action1;

public class InputUrlActivity extends BaseActivity {
    private ActivitiyInputUrlBinding inputUrlBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        setStatusBarTextBlack();
        inputUrlBinding = DataBindingUtil.setContentView(this, R.layout.activitiy_input_url);
        inputUrlBinding.setInputHandler(new InputHandler());

    }

    private void inputText(String text) {
        int index = inputUrlBinding.urlEdit.getSelectionStart();
        if (index >= 0 && index < inputUrlBinding.urlEdit.getEditableText().toString().trim().length()) {
            inputUrlBinding.urlEdit.getEditableText().insert(index, text);
        } else {
            inputUrlBinding.urlEdit.append(text);
        }
    }

    /**
     * Set on the binding in onCreate, so the layout routes every click here, and the branch is
     * chosen by the clicked view's id.
     */
    public class InputHandler {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                finish();
            } else if (id == R.id.http) {//输入Http
                inputText("http://");
            } else if (id == R.id.https) {//输入Https
                inputText("https://");
            } else if (id == R.id.www) {//输入www.
                inputText("www.");
            } else if (id == R.id.com) {//输入.com
                inputText(".com");
            } else if (id == R.id.cn) {//输入.cn
                inputText(".cn");
            } else if (id == R.id.start_shot) {
                RxPermissions rxPermissions = new RxPermissions(InputUrlActivity.this);
                // With several permissions, the request emits a single true only when all of them
                // are granted. A denial of either one shows the toast instead.
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    // The text is read when permission is granted, not when the
                                    // button was pressed. It is trimmed but not otherwise checked
                                    // before routing.
                                    ARouter.getInstance().build("/yy_web_screenshot/web_activity")
                                            .withString("url", inputUrlBinding.urlEdit.getEditableText().toString().trim())
                                            .navigation();
                                } else {
                                    showToast("请允许访问外部存储权限");
                                }
                            }
                        });
            }
        }
    }
}
