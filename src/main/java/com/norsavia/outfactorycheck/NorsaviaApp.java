/*
 * Holds the process-wide state that the screens share: the server client, the default
 * SharedPreferences, the remote resource manager, the telephony and location services, and the
 * auto-login credentials. onCreate builds these in a fixed sequence, and the getters and location
 * methods then delegate to them, so none of them is usable before it runs. Credential reads and
 * writes go through the static Preferences helpers against the same preferences object. A private
 * receiver listens for media mount and unmount and rebuilds the resource manager each time.
 */
package com.norsavia.outfactorycheck;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.norsavia.outfactorycheck.common.Norsavia;
import com.norsavia.outfactorycheck.location.NorsaviaLocation;
import com.norsavia.outfactorycheck.preferences.Preferences;
import com.norsavia.outfactorycheck.util.NullDiskCache;
import com.norsavia.outfactorycheck.util.RemoteResourceManager;

import java.lang.reflect.Method;

/**
 * 应用实例
 */
public class NorsaviaApp extends Application {
    // Norsavia 服务器
    private Norsavia mNorsavia;
    //登录用户
    private String personName;//用户名
    /**
     * Both credential fields stay null unless auto-login was enabled in the stored preferences
     * when onCreate ran.
     */
    private String password;
    private RemoteResourceManager mRemoteResourceManager;
    /**
     * Created with the instance; each location method passes it the LocationManager obtained in
     * onCreate.
     */
    private NorsaviaLocation mNorsaviaLocation = new NorsaviaLocation();
    private TelephonyManager  tm;
    private LocationManager  lm;
    public static final String PACKAGE_NAME = "com.norsavia.outfactorycheck";
    private SharedPreferences mPrefs;
    /**
     * Decimal versionCode string, handed to the HTTP API when the server client is built.
     */
    private String mVersion = null;

    /**
     * Order matters: loadNorsavia reads mVersion, and getAutoLogin and the credential getters read
     * mPrefs. The manager is built before the SD card receiver is registered, because that
     * receiver replaces it.
     */
    public void onCreate() {
        super.onCreate();
        // 获取当前运行版本
        this.mVersion = getVersionString(this);

        // 获取SharedPreference
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // 加载外部缓存目录
        loadResourceManagers();
        // 注册SD卡状态监听器
        new MediaCardStateBroadcastReceiver().register();
        // 加载redpass
        loadNorsavia();
        // Both services are fetched after the server client is built; the device and location
        // getters below depend on them being set.
        tm= (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        //是否自动登录账号
        if (getAutoLogin()) {
            // Copied once at startup, so later changes to the stored credentials do not update
            // these fields.
            personName=getUserLogin();
            password=getUserPassword();
        }

    }
    public String getImei() {
        return tm.getDeviceId();
    }
    public String getPersonName(){
        return personName;
    }
    public String getPassword(){
        return password;
    }
    public String getPhone() {
        return tm.getLine1Number();
    }
    public String getMNC(){
        // The operator string is the three-digit country code followed by the network code, so
        // "46000" keeps characters 3 and 4 and returns "00"; null, empty or shorter-than-five
        // strings are returned unchanged.
        String mnc=tm.getNetworkOperator();
        if (!TextUtils.isEmpty(mnc)&&mnc.length()>=5){
            mnc = mnc.substring(3, 5);
        }
        return mnc;
    }
    public String getModel(){
        return Build.MODEL;
    }
    public String getSerialNo() {
        String serialnum=null;
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection;
            // get(key, default) is static, so the receiver passed to invoke is ignored, and null
            // is the default when the property is unset.
            Class<?> c =Class.forName("android.os.SystemProperties");
            Method get =c.getMethod("get", String.class, String.class );
            serialnum =(String)(get.invoke(c, "ro.serialno", null));
        } catch (Exception ignored) {}
        return serialnum;
    }
    public String getAndroidId(){
        return  Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /**
     * 获取Redpass
     * @return
     */
    public Norsavia getNorsavia() {
        return mNorsavia;
    }

    /**
     * 获取SharedPreference
     * @return
     */
    public SharedPreferences getPrefs() {
        return mPrefs;
    }

    /**
     * 获取用户登录账户
     * @return
     */
    public String getUserLogin(){
        return Preferences.getUserLogin(mPrefs);
    }

    /**
     * 获取用户登录密码
     * @return
     */
    public String getUserPassword(){
        return Preferences.getUserPassword(mPrefs);
    }

    /**
     * 获取用户Id
     * @return
     */
    public String getUid(){
        return Preferences.getUid(mPrefs);
    }
    /**
     * 获取是否自动登录
     * @return
     */
    public boolean getAutoLogin(){
        return Preferences.getAutoLogin(mPrefs);
    }

    /**
     * 获取用户姓名
     * @return
     */
    public String getName(){
        return  Preferences.getName(mPrefs);
    }
    /**
     * 保存登录凭据
     */

    public boolean saveCredentials(String userName, String uid, String name,Boolean autoLogin,String companyName,String departName) {
        // Each write opens a fresh editor on the shared preferences; the boolean result comes from
        // Preferences.saveCredentials.
        return Preferences.saveCredentials(mPrefs.edit(), userName,uid,name,autoLogin,companyName,departName);
    }

    /**
     * 清除登录凭据
     */

    public void clearCredentials() {
        Preferences.clearCredentials(mPrefs.edit());
    }

    /**
     * 保存密码
     * @param pass
     * @return
     */
    public boolean storePassword(String pass) {
        return Preferences.storePassword(mPrefs.edit(), pass);
    }

    /**
     * 获取远程资源管理
     * @return
     */
    public RemoteResourceManager getRemoteResourceManager() {
        return mRemoteResourceManager;
    }

    /**
     * gps服务是否可用
     * @return
     */
    public boolean isGpsProviderEnabled(){
        return mNorsaviaLocation.isGpsProviderEnabled(lm);
    }

    /**
     * 请求位置更新
     */
    public void requestLocationUpdates(){
        // register and unregister act on the same NorsaviaLocation instance and LocationManager,
        // so updates requested here are the ones removeLocationUpdates removes.
        mNorsaviaLocation.register(lm);
    }

    /**
     * 解除请求位置更新
     */
    public void removeLocationUpdates(){
        mNorsaviaLocation.unregister(lm);
    }

    /**
     * 获取新位置
     * @return
     */
    public Location getLocationLocale(){
        return mNorsaviaLocation.getLocationLocale(lm);
    }

    /**
     * 获取最后一次位置
     * @return
     */
    public Location getLastKnownLocation(){
        return mNorsaviaLocation.getLastKnownLocation(lm);
    }

    /**
     * 是否为新位置
     * @param newLocation
     * @return
     */
    public boolean isNewLocation(Location newLocation){
        return mNorsaviaLocation.isNewLocation(newLocation);
    }
    /**
     * 创建Redpass
     */
    private void loadNorsavia() {
        // 创建HttpApi
        mNorsavia = new Norsavia(Norsavia.createHttpApi(this.mVersion, this), this);
    }

    /**
     * 获取当前应用版本号
     * @return
     */
    public static String getVersionString(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            // versionCode is an int, so an install with code 12 yields "12"; an unknown package
            // name becomes an unchecked exception that would abort onCreate.
            return String.valueOf(pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * 获取当前应用版本名称
     * @return
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            // String.valueOf on a null versionName yields the text "null" rather than null.
            return String.valueOf(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * 加载资源管理器
     */
    private void loadResourceManagers() {
        try {
            // If the "cache" constructor throws IllegalStateException, a manager backed by
            // NullDiskCache is used instead, so callers still get a manager.
            mRemoteResourceManager = new RemoteResourceManager("cache");
        } catch(IllegalStateException e) {
            mRemoteResourceManager = new RemoteResourceManager(new NullDiskCache());
        }
    }

    /**
     * SD卡状态监听器
     */
    private class MediaCardStateBroadcastReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // On unmount and on mount the current manager is shut down before a new one is built.
            // The rebuild falls back to NullDiskCache if storage cannot be used.
            if("android.intent.action.MEDIA_UNMOUNTED".equals(intent.getAction())) {
                // 卸载sdcard
                getRemoteResourceManager().shutdown();
                loadResourceManagers();
            }else if("android.intent.action.MEDIA_MOUNTED".equals(intent.getAction())) {	// 重新安装sdcard的情况
                getRemoteResourceManager().shutdown();
                loadResourceManagers();
            }
        }

        /**
         * 注册SD卡状态监听器
         */
        public void register() {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
            intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            // Media mount and unmount broadcasts carry a file: URI, and a filter without a data
            // scheme would not match intents that carry data.
            intentFilter.addDataScheme("file");
            // Registered on the application object, and the instance is not kept, so it stays
            // registered for the life of the application.
            NorsaviaApp.this.registerReceiver(this, intentFilter);
        }
    }
}
