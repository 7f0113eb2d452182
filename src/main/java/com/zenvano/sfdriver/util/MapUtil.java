/*
 * Groups map helpers for converting between BD-09 and GCJ-02 coordinates, getting AMap location
 * fixes, opening the Gaode, Baidu or Tencent map apps with a web fallback, checking which of those
 * apps are installed and opening their store pages. Both location methods create a new
 * AMapLocationClient on each call. They pass it to OnLocationClickListener along with every
 * result, so the caller has to hand it to stopLoction. Successful fixes with an address are also
 * cached through SpUtil under the applat, applon, appaddress and appadcode keys. The app launchers
 * fall back to openWeb when starting the app's intent throws.
 */
package com.zenvano.sfdriver.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.zenvano.sfdriver.beans.bean.AmapLocation;
import com.zenvano.sfdriver.util.config.PropertyUtils;

public class MapUtil {

    /**
     * The install checks and store links use these constants, but the open methods pass the same
     * package names to setPackage as string literals, so changing a constant does not change
     * those.
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap"; // 百度地图包名
    public static final String PN_GAODE_MAP = "com.autonavi.minimap"; // 高德地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map"; // 腾讯地图包名

    /**
     * Callback shared by both location methods; it receives the mapped result and the client that
     * produced it, which is the only handle the caller gets for stopping that client.
     */
    public static abstract class OnLocationClickListener {
        public abstract void onOk(AmapLocation AmapLocationzipai, AMapLocationClient locationClient);

    }

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换 即 百度 转 谷歌、高德
     *
     * @param bdLatLng 百度坐标
     * @return 火星坐标
     */
    public static LatLng BD09ToGCJ02(LatLng bdLatLng) {
        // 百度经纬度坐标转国测局坐标
        double x = bdLatLng.longitude - 0.0065, y = bdLatLng.latitude - 0.006;
        // Removes the fixed BD-09 offset first, then works in polar form, shrinking the radius and
        // angle by small sine and cosine terms; for lng 116.404, lat 39.915 the shifted point is x
        // 116.3975, y 39.909.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        // Converts back to Cartesian; the result is built as LatLng(lat, lng), so the latitude
        // comes from the sine term.
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     *
     * @param gg 火星坐标
     * @return 百度坐标
     */
    public static LatLng GCJ02ToBD09(LatLng gg) {
        double bd_lat;
        double bd_lng;
        double x = gg.longitude;
        double y = gg.latitude;
        // Inverse of BD09ToGCJ02: here the perturbations are added, and the 0.0065 and 0.006
        // offsets are added only after converting back from polar form.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(gg.latitude, gg.longitude) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        bd_lng = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * 从百度坐标系 转 高德坐标系
     *
     * @param lat 百度纬度
     * @param lng 百度经度
     * @return {经度, 纬度}
     */
    public static double[] bdToGaoDe(double lat, double lng) {
        // Uses the same arithmetic as BD09ToGCJ02, where 52.35987755982988 is the value of Math.PI
        // * 3000.0 / 180.0; the arguments are (lat, lng), but the array comes back as {lng, lat}.
        double[] ddd = new double[2];
        double dLat = lat - 0.006;
        double dLon = lng - 0.0065;
        double z = Math.sqrt(dLon * dLon + dLat * dLat) - 0.00002 * Math.sin(dLat * 52.35987755982988);
        double theta = Math.atan2(dLat, dLon) - 0.000003 * Math.cos(dLon * 52.35987755982988);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        ddd[0] = gg_lng;
        ddd[1] = gg_lat;
        return ddd;
    }

    /**
     * 从高德坐标系 转 百度坐标系
     *
     * @param lng 高德经度
     * @param lat 高德纬度
     * @return {经度, 纬度}
     */
    private static double[] gaoDeToBaidu(double lng, double lat) {
        // Mirrors GCJ02ToBD09 on plain doubles; unlike bdToGaoDe it takes (lng, lat), and both
        // return {lng, lat}.
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double[] ddd = new double[2];
        ddd[0] = z * Math.cos(theta) + 0.0065;
        ddd[1] = z * Math.sin(theta) + 0.006;
        return ddd;
    }

    /**
     * 获取一次定位信息
     */
    public static void getLocation(Context context, OnLocationClickListener onLocationClickListener) throws Exception {
        // The client made here only reaches the outside through onOk, so each caller must stop it
        // with stopLoction to release it.
        AMapLocationClient locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置返回地址信息
        option.setNeedAddress(true);
        // 设置定位监听
        locationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {
                AmapLocation loc1 = new AmapLocation();
                // Error code 0 is the success path; any other code yields zero coordinates and a
                // fixed message in place of the address.
                if (aMapLocation.getErrorCode() == 0) {
                    loc1.Latitude = aMapLocation.getLatitude() + "";
                    loc1.Longitude = aMapLocation.getLongitude() + "";
                    loc1.Address = aMapLocation.getAddress();
                    loc1.AdCode = aMapLocation.getAdCode();
                    // Only a fix whose address is not the empty string overwrites the cache, so a
                    // fix without an address leaves the earlier cached values in place.
                    if (!aMapLocation.getAddress().equals("")) {
                        SpUtil.setString("applat", aMapLocation.getLatitude() + "");
                        SpUtil.setString("applon", aMapLocation.getLongitude() + "");
                        SpUtil.setString("appaddress", aMapLocation.getAddress() + "");
                        SpUtil.setString("appadcode", aMapLocation.getAdCode() + "");
                    }

                } else {
                    loc1.Latitude = "0";
                    loc1.Longitude = "0";
                    loc1.Address = "未获取定位权限";
                    // On failure the cache is reset to 0/0 with an empty address, while appadcode
                    // keeps its previous value.
                    SpUtil.setString("applat", "0");
                    SpUtil.setString("applon", "0");
                    SpUtil.setString("appaddress", "");
                    String has = "";
                    // GPS status values 1, 2 and 4 add a hint to check the GPS service to the
                    // toast; other values show only the error code.
                    int gpsStatus = aMapLocation.getLocationQualityReport().getGPSStatus();
                    if (gpsStatus == 4 ||
                            gpsStatus == 2 ||
                            gpsStatus == 1)
                        has = "请检查是否开启GPS定位服务";
                    ToastUtil.showToast("未获取到定位信息，" + has + "错误码:" + aMapLocation.getErrorCode());
                }
                // The error code is copied on both paths, so the listener can tell a real fix from
                // the zeroed failure result.
                loc1.ErrorCode = aMapLocation.getErrorCode();
                if (onLocationClickListener != null) {
                    onLocationClickListener.onOk(loc1, locationClient);
                }
            }
        });
        // 设置定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位一次
        option.setOnceLocation(true);
        option.setMockEnable(false);//不允许模拟位置
        // 设置定位参数
        locationClient.setLocationOption(option);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 持续获取定位信息
     */
    public static void getLocationReal(Context context, OnLocationClickListener onLocationClickListener) throws Exception {
        // Unlike getLocation, this client keeps reporting every 15 seconds until stopped, and
        // failures are only logged, with no toast and no cache write.
        AMapLocationClient locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置返回地址信息
        option.setNeedAddress(true);
        // 设置定位监听
        AMapLocationListener listener = aMapLocation -> {
            if (aMapLocation != null) {
                AmapLocation loc1 = new AmapLocation();
                if (aMapLocation.getErrorCode() == 0) {
                    loc1.Latitude = aMapLocation.getLatitude() + "";
                    loc1.Longitude = aMapLocation.getLongitude() + "";
                    loc1.Address = aMapLocation.getAddress();
                    loc1.AdCode = aMapLocation.getAdCode();
                    if (!aMapLocation.getAddress().equals("")) {
                        SpUtil.setString("applat", aMapLocation.getLatitude() + "");
                        SpUtil.setString("applon", aMapLocation.getLongitude() + "");
                        SpUtil.setString("appaddress", aMapLocation.getAddress() + "");
                        SpUtil.setString("appadcode", aMapLocation.getAdCode() + "");
                    }

                } else {
                    loc1.Latitude = "0";
                    loc1.Longitude = "0";
                    loc1.Address = "";
                    LogUtil.e(aMapLocation.getErrorInfo());
                    LogUtil.e(aMapLocation.getErrorCode() + "");
                }
                loc1.ErrorCode = aMapLocation.getErrorCode();
                LogUtil.e("zpzp 照片定位:" + loc1.Address);
                if (onLocationClickListener != null) {
                    onLocationClickListener.onOk(loc1, locationClient);
                }
            }
        };
        // The listener is held in a variable so that the fixed-location block below can call it
        // directly.
        locationClient.setLocationListener(listener);
        // 设置定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setMockEnable(false);//不允许模拟位置
        // 设置定位参数
        option.setInterval(15 * 1000);//定位间隔15秒
        locationClient.setLocationOption(option);
        // 启动定位
        locationClient.startLocation();
        // 配置了固定位置（定位服务不可达的环境）时，按它回调一次
        String[] fixed = PropertyUtils.getFixedLocation().split(",", 4);
        // The split limit of 4 keeps commas inside the address: "31.2,121.5,310115,Block A, Gate
        // 2" gives lat 31.2, lng 121.5, adcode 310115 and address "Block A, Gate 2"; with fewer
        // than four fields nothing is injected.
        if (fixed.length == 4) {
            // The fixed point is delivered synchronously on the calling thread after
            // startLocation, in addition to any real fixes that arrive later. It goes through the
            // same listener, so the same caching and onOk rules apply, and a non-numeric
            // coordinate throws NumberFormatException out of this method.
            AMapLocation location = new AMapLocation("fixed");
            location.setLatitude(Double.parseDouble(fixed[0]));
            location.setLongitude(Double.parseDouble(fixed[1]));
            location.setAdCode(fixed[2]);
            location.setAddress(fixed[3]);
            listener.onLocationChanged(location);
        }
    }

    /**
     * 停止定位并销毁定位客户端
     *
     * @param locationClient 定位客户端，可为空
     */
    public static void stopLoction(AMapLocationClient locationClient) {
        // Null-safe; updates are stopped before the client is destroyed.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * 打开高德地图
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName, String lat, String lon, String name) {
        try {
            // The app URL opens a map view at lat/lon with the given name. If starting it throws,
            // for example because no app handles the intent, the web marker page opens instead,
            // and that page takes the position as lon,lat.
            String url = "androidamap://viewMap?sourceApplication=" + "示例货运车主" +
                    "&poiname=" + name +
                    "&lat=" + lat +
                    "&lon=" + lon +
                    "&dev=" + 0;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } catch (Exception e) {
            openWeb(context, "http://uri.amap.com/marker?position=" + lon + "," + lat + "&name=" + name + "&coordinate=gaode&callnative=0");
        }
    }

    /**
     * 打开百度地图
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName, String lat, String lon, String name) {
        // The input lat/lon is treated as GCJ-02 and converted to BD-09 for both the app and web
        // URLs. Parsing happens outside the try, so a non-numeric coordinate throws instead of
        // falling back.
        LatLng latLng = GCJ02ToBD09(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
        try {
            String url = "baidumap://map/geocoder?location=" + latLng.latitude + "," + latLng.longitude + "&src=andr.baidu.openAPIdemo";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url + ""));
            intent.setPackage("com.baidu.BaiduMap");
            context.startActivity(intent);
        } catch (Exception e) {
            openWeb(context, "http://api.map.baidu.com/marker?location=" + latLng.latitude + "," + latLng.longitude + "&title=" + name + "&content= &output=html&src=webapp.baidu.openAPIdemo");
        }
    }

    /**
     * 打开腾讯地图
     */
    public static void openTencentMap(Context context, double sLat, double sLon, String sName, String lat, String lon, String name) {
        try {
            // Coordinates go in lat,lon order without conversion, and name fills both the title
            // and addr fields; if the app fails to start, the equivalent web marker URL is used.
            String url = "qqmap://map/marker?" +
                    "marker=" + "coord:" + lat + "," + lon + ";" +
                    "title:" + name + ";" +
                    "addr:" + name;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.tencent.map");
            context.startActivity(intent);
        } catch (Exception e) {
            openWeb(context, "https://apis.map.qq.com/uri/v1/marker?marker=coord:" + lat + "," + lon + ";title:" + name + ";addr:" + name);
        }
    }

    /**
     * H5开启导航
     *
     * @param lat  纬度
     * @param log  经度
     * @param name 目的地名称
     */
    public static void openWebNavi(Context context, String lat, String log, String name) {
        // The navigation link takes the destination as lng,lat,name in driving mode; with no try
        // here, a failure to start an activity reaches the caller.
        String url = "http://uri.amap.com/navigation?to=" + log + "," + lat + "," + name + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        LogUtil.e("SendAddress", "openWebNavi   " + url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    //用浏览器打开网页地图地址，失败时提示
    private static void openWeb(Context context, String url) {
        // Last resort for the three open methods; a failure here only shows a toast.
        LogUtil.e("dadd", url);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtil.showToast("跳转失败，请检查地图软件是否安装");
        }
    }

    /**
     * 判断是否安装百度地图
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断是否安装高德地图
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断是否安装腾讯地图
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * 根据包名检测该应用是否存在
     *
     * @param packageName 包名
     * @return false 代表不存在
     */
    private static boolean isInstallPackage(String packageName) {
        // The packages asked for here are listed under <queries> in the manifest.
        try {
            // Uses the application from XUtil, so no caller context is needed; only
            // NameNotFoundException is read as not installed.
            XUtil.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开高德地图应用市场地址
     */
    public static void installGdMap(Context context) {
        // There is no try around startActivity in the three install methods, so a device with no
        // handler for market links makes them throw.
        Uri uri = Uri.parse("market://details?id=" + PN_GAODE_MAP);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }


    /**
     * 打开百度地图应用市场地址
     */
    public static void installbdMap(Context context) {
        Uri uri = Uri.parse("market://details?id=" + PN_BAIDU_MAP);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 打开腾讯地图应用市场地址
     */
    public static void installtxMap(Context context) {
        Uri uri = Uri.parse("market://details?id=" + PN_TENCENT_MAP);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
