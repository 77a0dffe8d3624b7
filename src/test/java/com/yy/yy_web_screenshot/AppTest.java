/*
 * Robolectric tests that drive the app as a user would: launch a screen, click its views, idle the
 * main looper, follow the activity the click started, then check text, toasts, saved preferences,
 * written files and routed extras. WebView is swapped for the PageWebView shadow so a screenshot
 * has a known size. startNext consumes the next recorded start, so it must follow the click that
 * caused that start.
 */
package com.yy.yy_web_screenshot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.*;
import android.text.style.ClickableSpan;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.utils.SharedPreferencesUtil;
import com.yy.tool.activity.*;
import com.yy.tool.util.ContentParse;
import com.yy.yy_web_screenshot.activity.WebActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.PageWebView.class)
public class AppTest {
  /**
   * Robolectric builds this App for each test, so its onCreate has already run
   * SharedPreferencesUtil.init and registered the routes.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  /** Stands in for Chromium: the view takes the frame it is laid out in, the page is 300x900. */
  @Implements(WebView.class)
  public static class PageWebView extends ShadowWebView {
    @ForType(View.class)
    interface ViewFrame {
      @Direct
      boolean setFrame(int left, int top, int right, int bottom);

      @Direct
      void setMeasuredDimension(int width, int height);
    }

    @RealObject
    private WebView page;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
      return reflector(ViewFrame.class, page).setFrame(left, top, right, bottom);
    }

    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
      // resolveSize keeps 300 and 900 unless the spec overrides them: EXACTLY uses the spec size,
      // AT_MOST the smaller of the two, UNSPECIFIED the wanted size. So an AT_MOST 1080 width
      // gives 300 and an UNSPECIFIED height gives 900.
      reflector(ViewFrame.class, page).setMeasuredDimension(View.resolveSize(300, widthSpec), View.resolveSize(900, heightSpec));
    }
  }

  /** ARouter keeps its set-up in statics: let the next test's App set it up anew. */
  @After
  public void resetRouter() {
    // ARouter.destroy only resets its state while debug mode is on, so debug mode is opened first.
    ARouter.openDebug();
    ARouter.getInstance().destroy();
  }

  private <T extends Activity> T startNext(Class<T> type) {
    // Checks that the next recorded start names the expected class, then builds that activity from
    // the same intent so its extras arrive.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Starts the app as a launcher does, from the package's launch intent. */
  private Activity launch() throws ClassNotFoundException {
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
  }

  private static TextView view(Activity activity, int id) {
    return activity.findViewById(id);
  }

  private static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    shadowOf(getMainLooper()).idle();
  }

  @Test
  public void startsOnUrlInput() throws Exception {
    // Throws, and so fails, if the launched screen lacks url_edit; the hint itself is only
    // printed.
    System.out.println("Started on the url input screen, hint: " + view(launch(), R.id.url_edit).getHint());
  }

  @Test
  public void insertButtonsTypeAtCursorOrEndAndBackCloses() throws Exception {
    Activity activity = launch();
    EditText url = activity.findViewById(R.id.url_edit);
    click(activity, R.id.http);
    click(activity, R.id.www);
    url.append("baidu");
    click(activity, R.id.com);
    assertEquals("http://www.baidu.com", url.getText().toString());
    url.setText("baidu.cn");
    url.setSelection(0);
    click(activity, R.id.https);
    assertEquals("https://baidu.cn", url.getText().toString());
    click(activity, R.id.back);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void startShotToastsAndStaysWhenRefused() throws Exception {
    Activity activity = launch();
    click(activity, R.id.start_shot);
    // Refusal path: the request appears as the system permission activity. Both answers are -1,
    // PERMISSION_DENIED, so only a toast asking for storage access follows and no screen starts.
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
    assertEquals("请允许访问外部存储权限", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /** With the storage permissions granted, types an address and taps start_shot. */
  private WebActivity openPage() throws Exception {
    // Granted up front, so start_shot skips the request and starts WebActivity.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    Activity input = launch();
    // The spaces around the address check that it is trimmed before loading.
    view(input, R.id.url_edit).setText(" https://example.com/ ");
    click(input, R.id.start_shot);
    // AsyncTasks started from here on run at once on the calling thread, so their work finishes
    // inside the click.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    return startNext(WebActivity.class);
  }

  private static void loadedShot(WebActivity activity) {
    WebView web = activity.findViewById(R.id.web);
    // Progress 100 through the chrome client marks the page loaded; before that, a shot shows no
    // toast.
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    click(activity, R.id.shot);
  }

  @Test
  public void startShotWhenGrantedLoadsTheTrimmedUrlAndBackKeyGoesBackFirst() throws Exception {
    WebActivity activity = openPage();
    WebView web = activity.findViewById(R.id.web);
    assertEquals("https://example.com/", shadowOf(web).getLastLoadedUrl());
    assertTrue(web.getSettings().getJavaScriptEnabled());
    // With history available, the back key goes back in the WebView once and keeps the activity
    // open; the back button still closes it.
    shadowOf(web).setCanGoBack(true);
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(1, shadowOf(web).getGoBackInvocations());
    assertFalse(activity.isFinishing());
    click(activity, R.id.back);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void shotSavesWholePageToAlbumOnlyOnceLoaded() throws Exception {
    WebActivity activity = openPage();
    click(activity, R.id.shot);
    assertNull(ShadowToast.getTextOfLatestToast());
    loadedShot(activity);
    assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    // The saved file is the path passed to the media scanner. Its 300x900 size is the whole page
    // the shadow measures.
    Bitmap saved = BitmapFactory.decodeFile(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
    assertEquals(300, saved.getWidth());
    assertEquals(900, saved.getHeight());
  }

  @Test
  public void shotSaysFailedWhenTheFileCannotBeWritten() throws Exception {
    WebActivity activity = openPage();
    // Removing the folder of the activity's imgPath makes the PNG write fail, so the failure toast
    // shows and nothing is scanned.
    new File((String) ReflectionHelpers.getField(activity, "imgPath")).getParentFile().delete();
    loadedShot(activity);
    assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
  }

  private static SettingActivity openSettings() {
    return Robolectric.buildActivity(SettingActivity.class).setup().get();
  }

  @Test
  public void settingsOpenTermsKeepSwitchCleanCacheAndLogOut() throws Exception {
    SettingActivity activity = openSettings();
    assertEquals("1.0", view(activity, R.id.version_text).getText().toString());
    click(activity, R.id.privacy);
    assertEquals(1, startNext(TermsActivity.class).getIntent().getIntExtra("type", -1));
    ((Checkable) view(activity, R.id.watermark_time_switch)).setChecked(true);
    File cached = new File(activity.getCacheDir(), "page/data");
    // A file inside a subfolder checks that clean_cache removes nested content and the subfolder
    // itself, leaving the cache dir empty.
    assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
    click(activity, R.id.clean_cache);
    assertEquals(0, activity.getCacheDir().list().length);

    SettingActivity again = openSettings();
    assertTrue(((Checkable) view(again, R.id.watermark_time_switch)).isChecked());
    // Log out clears the Watermark file and finishes, so a fresh settings screen shows the switch
    // off.
    click(again, R.id.set_logout);
    assertTrue(again.isFinishing());
    assertFalse(((Checkable) view(openSettings(), R.id.watermark_time_switch)).isChecked());
  }

  @Test
  public void watermarkDialogLimitsRefusesBlankAndSavesTrimmed() {
    SettingActivity activity = openSettings();
    click(activity, R.id.watermark_content);
    Dialog dialog = ShadowDialog.getLatestDialog();
    EditText edit = dialog.findViewById(R.id.watermark_edit);
    // Twelve characters are set and eight remain, so the field is capped at 8.
    edit.setText("一二三四五六七八九十壹贰");
    assertEquals("一二三四五六七八", edit.getText().toString());
    // Whitespace alone counts as empty: confirm shows a toast, keeps the dialog open and saves
    // nothing.
    edit.setText("   ");
    dialog.findViewById(R.id.confirm).performClick();
    assertEquals("水印名称不能为空哦~~~", ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
    assertEquals("", SharedPreferencesUtil.getSPString("Watermark", "watermark"));

    edit.setText(" 新水印 ");
    dialog.findViewById(R.id.confirm).performClick();
    shadowOf(getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertEquals("新水印", SharedPreferencesUtil.getSPString("Watermark", "watermark"));
    assertEquals("新水印", view(activity, R.id.watermark_content_text).getText().toString());
  }

  @Test
  public void termsShowTheUserAgreementForTypeZeroAndThePrivacyPolicyForOne() {
    int[][] cases = {{0, R.string.user_agreement, R.string.user_agreement_text}, {1, R.string.privacy, R.string.privacy_text}};
    for (int[] c : cases) {
      // Navigating by path checks both the route group registered in App and the injection of
      // type.
      ARouter.getInstance().build("/app/terms_activity").withInt("type", c[0]).navigation();
      TermsActivity activity = startNext(TermsActivity.class);
      assertEquals(app.getString(c[1]), view(activity, R.id.title).getText().toString());
      assertEquals(app.getString(c[2]), view(activity, R.id.text).getText().toString());
    }
  }

  @Test
  public void richTextLinksOpenTermsAndOtherNumbersDoNothing() {
    // Each [jump=...]...[/jump] tag becomes clickable text with the markup removed. The last
    // character lies in the jump=8 link, which is expected to use appColor and open privacy as
    // type 1.
    SpannableStringBuilder text = ContentParse.getRichText(app,
        "[jump=7 ext=0 colorType=1]《用户协议》[/jump]和[jump=8 ext=0 colorType=1]《隐私政策》[/jump]");
    assertEquals("《用户协议》和《隐私政策》", text.toString());
    assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
    ClickableSpan privacy = text.getSpans(text.length() - 1, text.length(), ClickableSpan.class)[0];
    TextPaint paint = new TextPaint();
    privacy.updateDrawState(paint);
    assertEquals(app.getColor(R.color.appColor), paint.getColor());
    privacy.onClick(null);
    assertEquals(1, startNext(TermsActivity.class).getIntent().getIntExtra("type", -1));

    ContentParse.getRichText(app, "[jump=3 ext=0 colorType=1]资料[/jump]").getSpans(0, 2, ClickableSpan.class)[0].onClick(null);
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals("", ContentParse.getRichText(app, " ").toString());
  }
}
