/*
 * Application start-up: it gives SharedPreferencesUtil the context its static methods need, then
 * registers the three ARouter route groups by hand, then initialises ARouter. After this, routes
 * such as /app/terms_activity resolve.
 */
package com.yy.yy_web_screenshot;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$yy_web_screenshot;
import com.yy.base.utils.SharedPreferencesUtil;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
        // ARouter.init's dex scan finds no route groups off a device: register them before init.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("yy_web_screenshot", new ARouter$$Group$$yy_web_screenshot());
            LogisticsCenter.addRouteGroupDynamic("app", new ARouter$$Group$$app());
        } catch (ReflectiveOperationException e) {
            // A route group that cannot be created would leave routing broken, so start-up stops
            // instead of going on.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
