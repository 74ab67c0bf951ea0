/*
 * Opens an app's store detail page: without the given market app installed it views a web detail
 * page for the package, otherwise a market details link, optionally pinned to that market.
 * Failures are swallowed and printed.
 */
package com.qk.wsq.app.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.wsq.library.utils.AppManager;

public class AppMarket {


    /**
     * 启动并跳转应用市场
     *
     * @param context        上下文
     * @param appPackage     应用包名
     * @param marketPackage  市场包名 如果为空弹出用户自选市场列表。如果市场没有提交该应用直接报异常，需要使用try catch 捕获
     */
    public static void launchAppDetail(Context context, String appPackage, String marketPackage) {
        try {
            // A null or empty package launches nothing.
            if (TextUtils.isEmpty(appPackage)) {
                return;
            }
            Uri uri;
            if (!AppManager.isInstallApp(marketPackage)) {  //如果没有该应用,使用腾讯应用市场打开链接
               uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=" + appPackage);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NEW_TASK lets this start from a non-Activity Context, which Android otherwise
                // rejects.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                uri = Uri.parse("market://details?id=" + appPackage);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Without a package the system chooses among installed handlers for the market
                // link.
                if (!TextUtils.isEmpty(marketPackage)) {
                    intent.setPackage(marketPackage);
                }
                // 启动Activity之前请检查是否有应用市场,没有应用市场请选用其他方式打开App详情页
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e){
            // Catches any exception, such as ActivityNotFoundException when nothing handles the
            // link; the caller gets no signal.
            e.printStackTrace();

        }
    }
}
