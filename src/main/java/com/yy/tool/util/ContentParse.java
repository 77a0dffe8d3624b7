/*
 * Finds markup of the form [jump=N ext=N colorType=N]label[/jump] in text and turns each match
 * into a clickable, colored label. The three map builders scan the same pattern and key results by
 * jump number, returning the color type, the label or the whole matched tag. getRichText combines
 * the label and whole-tag maps to replace each tag with its label wrapped in a ClickableSpan.
 * Clicking a span looks up JumpEnum by number, and the two agreement types route to the terms
 * screen through ARouter with type 1 or 0.
 */
package com.yy.tool.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.utils.StringUtil;
import com.yy.tool.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentParse {

  /**
   * Group 1 is the jump number, 2 is ext, 3 is colorType and 4 is the label. Each number needs at
   * least one digit, and exactly one space must precede colorType. The reluctant label group keeps
   * two tags on one line as two separate matches rather than one long one.
   */
  private static final String JumpRegex = "\\[jump=(\\d+?) ext=(\\d+?)\\ colorType=(\\d+?)\\](.*?)\\[/jump]";
  private static final Pattern jumpPattern = Pattern.compile(JumpRegex);

  /**
   * 获取跳转的编号和颜色类型，返回值为Map
   */
  public static HashMap<Integer, String> getJump_2_3(String content) {
    if (StringUtil.isBlank(content)) {
      // Blank input yields null rather than an empty map, so callers must check for null; the two
      // methods below behave the same way.
      return null;
    }
    Matcher matcher = jumpPattern.matcher(content);
    HashMap<Integer, String> map = new HashMap<>();
    while (matcher.find()) {
      // Results are keyed by jump number, so a later tag with the same number overwrites an
      // earlier one. A digit run beyond int range makes parseInt throw NumberFormatException.
      map.put(Integer.parseInt(matcher.group(1)), matcher.group(3));
    }
    return map;
  }

  /**
   * 获取跳转的编号和跳转对象name，返回值为Map
   */
  public static HashMap<Integer, String> getJump_2_1(String content) {
    if (StringUtil.isBlank(content)) {
      return null;
    }
    Matcher matcher = jumpPattern.matcher(content);
    HashMap<Integer, String> map = new HashMap<>();
    while (matcher.find()) {
      map.put(Integer.parseInt(matcher.group(1)), matcher.group(4));
    }
    return map;
  }

  /**
   * 获取跳转的编号和整个跳转字符串，返回值为Map
   */
  public static HashMap<Integer, String> getWholeJump(String content) {
    if (StringUtil.isBlank(content)) {
      return null;
    }
    Matcher matcher = jumpPattern.matcher(content);
    HashMap<Integer, String> map = new HashMap<>();
    while (matcher.find()) {
      map.put(Integer.parseInt(matcher.group(1)), matcher.group(0));
    }
    return map;
  }

  public static boolean hasMatchJump(String content) {
    // Unlike the map builders there is no blank check here, so content must be non-null.
    Matcher matcher = jumpPattern.matcher(content);
    return matcher.find();
  }

  /**
   * 获取文字，spannable，返回值为SpannableStringBuilder，可直接用于TextView显示
   */
  public static SpannableStringBuilder getRichText(Context context, String content) {
    if (StringUtil.isBlank(content)) {
      return new SpannableStringBuilder("");
    }
    SpannableStringBuilder builder = new SpannableStringBuilder(content);
    if (hasMatchJump(content)) {
      // Both maps come from the same content, so they share the same keys.
      HashMap<Integer, String> jump_whole = getWholeJump(content);
      HashMap<Integer, String> jump_2_1 = getJump_2_1(content);
      for (Integer key : jump_2_1.keySet()) {
        //创建需要替换成的span对象
        SpannableStringBuilder span = new SpannableStringBuilder(jump_2_1.get(key));
        span.setSpan(jumpClick(key, context), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //获取替换前的内容
        String source = jump_whole.get(key);
        //获取下标
        int start = builder.toString().indexOf(source);
        int end = start + source.length();
        // Replacing with a Spannable carries the ClickableSpan onto the inserted label range.
        builder = builder.replace(start, end, span);
      }
    }
    return builder;
  }

  //  返回ClickableSpan，指定跳转参数ID，
  private static ClickableSpan jumpClick(final int jumpType, final Context context) {
    return new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        // Numbers with no JumpEnum constant do nothing. Of the known types, only USER_PACT and
        // PRO_PACT navigate; the rest fall to default.
        JumpEnum type = JumpEnum.getType(jumpType);
        if (type == null) {
          return;
        }
        switch (type) {

          case PRO_PACT:
            ARouter.getInstance()
              .build("/app/terms_activity")
              .withInt("type", 1)
              .navigation();
            break;
          case USER_PACT:
            ARouter.getInstance()
              .build("/app/terms_activity")
              .withInt("type", 0)
              .navigation();
            break;
          default:
            break;
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // The colorType captured by the pattern is not consulted; every jump label is drawn in the
        // app color.
        ds.setColor(context.getResources().getColor(R.color.appColor));
        ds.setUnderlineText(false);  //取消超链接的下划线
      }
    };
  }

  /**
   * 跳转链接枚举
   */
  public enum JumpEnum {
    NO_JUMP(0, "不跳转"), INNER_WEBVIEW(1, "内部WEBVIEW跳转"), OUTER_WEBVIEW(2, "外部浏览器跳转"),
    INFO(3, "个人资料页"), VIP_PAY(4, "VIP充值页"), COIN_PAY(5, "金币充值页"), MALL_DETAIL(6, "商城详情页"),

    /**
     * 用户协议
     */
    USER_PACT(7, "用户协议"),

    /**
     * 隐私协议
     */
    PRO_PACT(8, "隐私协议");

    private int type;
    private String desc;

    JumpEnum(int type, String desc) {
      this.type = type;
      this.desc = desc;
    }

    /**
     * A linear scan over all constants that returns null for a number with no constant, for
     * example 9.
     */
    public static JumpEnum getType(int origin) {
      for (JumpEnum type : values()) {
        if (origin == type.getType()) {
          return type;
        }
      }
      return null;
    }

    /**
     * The same scan as getType, reporting only whether a matching constant exists.
     */
    public static boolean valid(int origin) {
      for (JumpEnum type : values()) {
        if (origin == type.getType()) {
          return true;
        }
      }
      return false;
    }

    public int getType() {
      return type;
    }

    public String getDesc() {
      return desc;
    }
  }
}
