/*
 * Launches driving navigation in the Gaode or Baidu map app. It builds that app's URI scheme and
 * sends an ACTION_VIEW intent limited to the app's package. Callers can check the install methods
 * first, because startActivity throws ActivityNotFoundException when the package is missing. Both
 * openers follow one rule: the start point is sent only when its latitude and longitude are both
 * nonzero, and otherwise it is left out of the URI.
 */
package com.qk.wsq.app.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.wsq.library.utils.AppManager;

/**
 * 调起高德、百度地图导航。坐标为高德（gcj02）坐标；起点经纬度为 0 时从当前位置出发。
 */
public class MapNaviUtils {

    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * 是否安装了高德地图
     */
    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    /**
     * 是否安装了百度地图
     */
    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    /**
     * Any exception thrown by AppManager counts as not installed, so callers only ever get a
     * boolean.
     */
    private static boolean isInstalled(String packageName) {
        try {
            return AppManager.isInstallApp(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 高德地图驾车导航
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName,
                                     double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("androidamap://route?sourceApplication=")
                .append(Uri.encode(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()));
        // Both values must be nonzero, so sLat 0 with sLon 116.4 also drops the start point.
        if (sLat != 0 && sLon != 0) {
            uri.append("&slat=").append(sLat).append("&slon=").append(sLon)
                    .append("&sname=").append(Uri.encode(sName == null ? "" : sName));
        }
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLon)
                .append("&dname=").append(Uri.encode(dName == null ? "" : dName))
                .append("&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setPackage sends the intent only to that app, so no chooser appears, and startActivity
        // throws if the app is absent.
        intent.setPackage(PN_GAODE_MAP);
        context.startActivity(intent);
    }

    /**
     * 百度地图驾车导航
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName,
                                     double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (sLat != 0 && sLon != 0) {
            uri.append("origin=latlng:").append(sLat).append(",").append(sLon)
                    .append("|name:").append(Uri.encode(sName == null ? "" : sName)).append("&");
        }
        uri.append("destination=latlng:").append(dLat).append(",").append(dLon)
                .append("|name:").append(Uri.encode(dName == null ? "" : dName))
                .append("&coord_type=gcj02&mode=driving&src=").append(context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(PN_BAIDU_MAP);
        context.startActivity(intent);
    }
}
