/*
 * Shows the address received through the router in a WebView, and on the shot button saves a
 * picture of the whole page. Load progress sets isLoadFinish, and only then does saveImage draw
 * the page into a bitmap and hand it to a SaveImageTask. That task shows the loading dialog,
 * writes the file off the main thread, and afterwards refreshes the album and shows a toast. The
 * dialog and the current task are fields shared by the activity and the task, and onDestroy
 * cancels the task and removes the dialog.
 */
package com.yy.yy_web_screenshot.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.BaseActivity;
import com.yy.base.dialog.LoadingDialog;
import com.yy.base.utils.BitmapUtils;
import com.yy.base.utils.FileUtil;
import com.yy.base.utils.FileUtils;
import com.yy.yy_web_screenshot.R;
import com.yy.yy_web_screenshot.databinding.ActivityWebBinding;
import com.yy.yy_web_screenshot.utils.WebViewSettingUtil;

@Route(path = "/yy_web_screenshot/web_activity")
public class WebActivity extends BaseActivity {
    /**
     * Filled from the "url" extra by the inject call. It stays empty when the extra is absent.
     */
    @Autowired
    String url = "";
    /**
     * Computed once per activity instance, so every save from this screen writes to the same path.
     */
    private final String imgPath = FileUtils.genEditFile().getAbsolutePath();
    private ActivityWebBinding webBinding;
    /**
     * Never set back to false, so it stays true after the page navigates elsewhere.
     */
    private boolean isLoadFinish = false;
    private SaveImageTask saveImageTask;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparent();
        // Has to run before setContentView creates the WebView. Otherwise draw renders only the
        // visible part of the page.
        WebView.enableSlowWholeDocumentDraw();
        webBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        // Must come before init, because init loads url.
        ARouter.getInstance().inject(this);
        webBinding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    isLoadFinish = true;
                }
            }
        });
        init();
    }

    private void init() {
        webBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webBinding.shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage(webBinding.web);
            }
        });
        WebViewSettingUtil.setWebViewSetting(webBinding.web.getSettings());
        // A plain client keeps link clicks inside this WebView rather than handing them to another
        // app.
        webBinding.web.setWebViewClient(new WebViewClient());
        webBinding.web.loadUrl(url);
    }


    /**
     * 绘图
     */
    public static Bitmap getFullWebViewSnapshot(WebView webView) {
        // Returns null before layout, when the view has no size yet.
        if (webView.getHeight() <= 0 || webView.getWidth() <= 0) {
            return null;
        }
        // Unspecified specs let the WebView measure to its full content size rather than the
        // screen size. For example, a 1080 by 6000 page gives a bitmap of 1080 × 6000 × 4 =
        // 25,920,000 bytes.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webView.measure(widthMeasureSpec, heightMeasureSpec);
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, webView.getMeasuredHeight(), paint);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * A dialog that already exists is reused with the hint it was created with.
     */
    private void showLoadingDialog(String hints) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, hints);
        }
        loadingDialog.show();
    }

    private void dismissLoadDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so that the next show builds a fresh dialog.
            loadingDialog = null;
        }
    }

    private void saveImage(WebView webView) {
        // The previous task is cancelled, and a new one is prepared even if nothing gets saved.
        // Before the load finishes, a click does nothing and shows no message.
        if (saveImageTask != null) {
            saveImageTask.cancel(true);
        }
        saveImageTask = new SaveImageTask();
        if (isLoadFinish) {
            Bitmap bitmap = getFullWebViewSnapshot(webView);
            if (bitmap != null) {
                // onPreExecute runs on the main thread and shows the dialog before doInBackground
                // starts.
                saveImageTask.execute(bitmap);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key steps back a page instead of closing the
        // screen.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()
                && webBinding.web.canGoBack()) {// goBack会回到上一个历史页面
            webBinding.web.goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveImageTask != null) {
            saveImageTask.cancel(true);
        }
        // onCancelled comes after the window is gone, too late to dismiss the dialog.
        dismissLoadDialog();
    }

    /**
     * A non-static inner class, so it reads imgPath and the dialog field of its activity. Both
     * onCancelled overloads dismiss the dialog, and the null check in dismissLoadDialog turns a
     * second call into a no-op.
     */
    private final class SaveImageTask extends AsyncTask<Bitmap, Void, Boolean> {

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dismissLoadDialog();
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
            dismissLoadDialog();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog("保存图片");
        }

        @Override
        protected Boolean doInBackground(Bitmap... bitmap) {

            // An empty path counts as a failure and leads to the failure toast.
            if (TextUtils.isEmpty(imgPath)) {
                return false;
            }
            return BitmapUtils.saveBitmap(bitmap[0], imgPath);

        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            dismissLoadDialog();
            if (bool) {
                // Tells the album about the new file so that the saved image shows up there.
                FileUtil.ablumUpdate(getBaseContext(), imgPath);
                Toast.makeText(getBaseContext(), "保存成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getBaseContext(), "保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
