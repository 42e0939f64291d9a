/*
 * Android Application subclass that sets up the whole app when the process starts. It also serves
 * its own provider interfaces (typefaces, HTTP interceptors, stored login data), a shared event
 * bus and a few device and network queries. onCreate fixes the order: the static instance first,
 * then two ConfigureDi stages fed with navigators, services and ad managers, then push, IAP,
 * analytics, database, cache, fonts and the WebView directory. Shared state lives in static fields
 * (the instance and five typefaces) and in instance fields (bus, preferences, Room database, UI
 * handler). The fonts and the bus are also created lazily by their getters if still null.
 */
package com.pridalio.comico.th;

import android.app.ActivityManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.melralin.common.log.AnalyticsLog;
import com.melralin.common.toastSdk.logger.ToastLog;
import com.melralin.common.ui.common.view.AppDataProvider;
import com.melralin.common.ui.common.view.TypeFaceProvider;
import com.melralin.common.utils.AppDataUtil;
import com.melralin.common.utils.DeviceUtil;
import com.melralin.main.navigation.MainNavigatorImpl;
import com.melralin.navigation.AdManagement;
import com.melralin.navigation.ApplicationProvider;
import com.melralin.navigation.InterstitialAdManagement;
import com.melralin.presentation.ConfigureDi;
import com.melralin.remote.exception_interceptor.ChuckerInterceptorProvider;
import com.melralin.remote.exception_interceptor.ComicoInterceptorProvider;
import com.melralin.search.navigation.SearchNavigatorImpl;
import com.melralin.subscription.navigation.SubscriptionNavigatorImpl;
import com.melralin.topup.navigation.TopUpNavigatorImpl;
import com.melralin.topup.preference.BasePreference;
import com.facebook.appevents.AppEventsLogger;
import com.nhncloud.android.NhnCloudSdk;
import com.nhncloud.android.iap.NhnCloudIap;
import com.nhncloud.android.iap.NhnCloudIapConfiguration;
import com.nhncloud.android.push.NhnCloudPush;
import com.nhncloud.android.push.NhnCloudPushConfiguration;
import com.nhncloud.android.push.notification.NhnCloudNotification;
import com.nhncloud.android.push.notification.NhnCloudNotificationOptions;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;
import com.pridalio.comico.ApplicationProviderImpl;
import com.pridalio.comico.th.common.analytics.AppAnalytics;
import com.pridalio.comico.th.common.analytics.FirebaseAnalyticsLogAdapter;
import com.pridalio.comico.th.common.analytics.builtinAdapter.FirebaseAnalyticAdapter;
import com.pridalio.comico.th.common.dialog.GlobalNetworkDialog;
import com.pridalio.comico.th.common.iap.iapdatabase.data.service.InCompleteInAppPurchaseDatabase;
import com.pridalio.comico.th.common.network.client.AuthInterceptor;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.manager.ContentDownloadManager;
import com.pridalio.comico.th.navigation.AppNavigatorImpl;
import com.pridalio.comico.th.navigation.AttendanceNavigatorImpl;
import com.pridalio.comico.th.navigation.ChapterDetailNavigatorImpl;
import com.pridalio.comico.th.navigation.ChapterNavigatorImpl;
import com.pridalio.comico.th.navigation.CoinNavigatorImpl;
import com.pridalio.comico.th.navigation.ComicoShareNavigatorImpl;
import com.pridalio.comico.th.navigation.ContentRepositoryImpl;
import com.pridalio.comico.th.navigation.DashboardWebNavigatorImpl;
import com.pridalio.comico.th.navigation.FAQNavigatorImpl;
import com.pridalio.comico.th.navigation.ForYouNavigatorImpl;
import com.pridalio.comico.th.navigation.GachaNavigatorImpl;
import com.pridalio.comico.th.navigation.HashTagListNavigatorImpl;
import com.pridalio.comico.th.navigation.HashTagNavigatorImpl;
import com.pridalio.comico.th.navigation.HistoryNavigatorImp;
import com.pridalio.comico.th.navigation.HomeContentListNavigatorImpl;
import com.pridalio.comico.th.navigation.LibrariesNavigatorImpl;
import com.pridalio.comico.th.navigation.NotificationOffNavigatorImpl;
import com.pridalio.comico.th.navigation.OfflineModeNavigatorImpl;
import com.pridalio.comico.th.navigation.OldDeepLinkHandlerImpl;
import com.pridalio.comico.th.navigation.PackageNavigatorImpl;
import com.pridalio.comico.th.navigation.PushNavigatorImpl;
import com.pridalio.comico.th.navigation.ShareDialogNavigatorImpl;
import com.pridalio.comico.th.navigation.SyncBaseVOManageImpl;
import com.pridalio.comico.th.navigation.TopUpActionNavigatorImpl;
import com.pridalio.comico.th.navigation.TutorialNavigatorImpl;
import com.pridalio.comico.th.navigation.UtilsNavigatorImpl;
import com.pridalio.comico.th.realm.bookshelf_history.BookShelfHistoriesImpl;
import com.pridalio.comico.th.realm.download_service.BookshelfDownloadEntityMapper;
import com.pridalio.comico.th.realm.download_service.DownloadHistoryServiceImpl;
import com.pridalio.comico.th.realm.historyrestore.HistoryRestoreServiceImpl;
import com.pridalio.comico.th.realm.home_history.HomeLocalHistoriesImpl;
import com.pridalio.comico.th.search_feature.SearchApiServiceImpl;
import com.pridalio.comico.th.search_feature.SearchLocalServiceImpl;
import com.pridalio.comico.th.ui.download.realm.RealmController;
import com.pridalio.comico.th.ui.main.admob.AdmobAdManagement;
import com.pridalio.comico.th.ui.main.admob.AdmobInterstitialAdManagement;
import com.pridalio.comico.th.ui.main.admob.HMSInterstitialAdManagement;
import com.pridalio.comico.th.utils.AdidUtils;
import com.pridalio.comico.th.utils.DebugLog;
import com.pridalio.comico.th.utils.HwAdapter;
import com.pridalio.comico.th.utils.NetworkStater;
import com.pridalio.comico.th.utils.PlatformUtils;
import com.pridalio.comico.th.utils.Utils;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.Interceptor;

import st.lowlevel.storo.StoroBuilder;

/**
 * Passed to ConfigureDi as several of the provider interfaces it implements, and registered with
 * AppDataUtil as the AppDataProvider, so other modules reach fonts, interceptors and stored tokens
 * through this object.
 */
public class ComicoApplication extends MultiDexApplication implements TypeFaceProvider,
        ComicoInterceptorProvider, ChuckerInterceptorProvider, AppDataProvider {

    private static final String TAG = "ComicoApplication";

    /**
     * Static so any code can read a font without an instance. initDefaultFont fills them near the
     * end of onCreate, and each getter below loads its font on demand if it is still null.
     */
    public static Typeface boldTypeface;
    public static Typeface typeface;
    public static Typeface boldOmyimTypeface;
    public static Typeface omyimTypeface;
    public static Typeface boldOdudaTypeface;

    /**
     * getBus creates a Bus if this is still null, and onCreate assigns a fresh Bus after most of
     * its setup, replacing any Bus made earlier through getBus.
     */
    Bus bus;

    /**
     * Backed by "login.dat". It holds the "token" and "loginType" entries used by getAppData,
     * writeAppData and getLoginType, so it must exist before setAppDataProvider exposes those
     * methods.
     */
    private BasePreference basePreference;
    /**
     * Null until onCreate assigns it, so getInstance returns null before then.
     */
    private static ComicoApplication comicoApplication;
    /**
     * Stays null until initRoomDatabase runs late in onCreate. Both this public field and its
     * getter expose it.
     */
    public InCompleteInAppPurchaseDatabase inCompleteInAppPurchaseDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so getInstance returns this object to any code reached
        // during the initialization below.
        comicoApplication = this;
        Constant.setApplicationInit(this);

        DeviceUtil.Companion.setFlavor("real");
        DeviceUtil.Companion.setVersionName("6.0.6");

        basePreference = new BasePreference(this, "login.dat");
        AnalyticsLog analyticsLog = new AnalyticsLog();
        // If the Firebase adapter fails to build, the exception is only printed, and startup
        // continues with an AnalyticsLog that has no adapter.
        try {
            analyticsLog.addAdapter(new FirebaseAnalyticsLogAdapter(this, isHwDevice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same instance goes to configureDi, and its lifecycle callback is registered after DI
        // setup.
        ApplicationProvider applicationProvider = new ApplicationProviderImpl();

        // First DI stage. The access token, certification and user number are read at this moment
        // of startup; ConfigureDi.start runs before configureDi below.
        ConfigureDi.Companion.start(
                this,
                new MainNavigatorImpl(),
                this,
                this,
                getString(R.string.url_comico_server),
                getString(R.string.url_comico_server_neo_id),
                getString(R.string.url_maintenance),
                new HistoryRestoreServiceImpl(),
                AppDataUtil.Companion.getAccessToken(),
                DeviceUtil.Companion.getCertificationV2(this),
                new OfflineModeNavigatorImpl(),
                getString(R.string.apple_login_url),
                Utils.getUserNo(),
                analyticsLog
        );

        AdManagement adManagement;
        InterstitialAdManagement interstitialAdManagement;
        // This check goes through DeviceUtil, while the Firebase adapter above uses isHwDevice,
        // which tests Build fields directly. The two checks are separate and need not agree.
        // Huawei devices get HwAdapter and HMS interstitials; all others get AdMob
        // implementations.
        if (isHuaweiDevice()) {
            adManagement = HwAdapter.initHuawei(this);
            interstitialAdManagement = new HMSInterstitialAdManagement(this.getApplicationContext());
        } else {
            adManagement = new AdmobAdManagement(this.getApplicationContext());
            interstitialAdManagement = new AdmobInterstitialAdManagement(this.getApplicationContext());
        }
        // Must run before the configureDi call below, which passes RealmController.getInstance()
        // into DownloadHistoryServiceImpl.
        RealmController.with(this);
        // Second DI stage. This object is passed three times, in its roles as the providers it
        // implements, together with every navigator and service implementation of the app.
        ConfigureDi.Companion.configureDi(
                this,
                this,
                true,
                new SearchApiServiceImpl(),
                new SearchLocalServiceImpl(this),
                new SubscriptionNavigatorImpl(),
                new SearchNavigatorImpl(),
                new TopUpNavigatorImpl(),
                new AppNavigatorImpl(),
                new SyncBaseVOManageImpl(),
                new ShareDialogNavigatorImpl(),
                getString(R.string.url_comico_server),
                getString(R.string.url_comico_server_neo_id),
                getString(R.string.autocomplete_key),
                AppDataUtil.Companion.getAccessToken(),
                DeviceUtil.Companion.getCertificationV2(this),
                this,
                0,
                Utils.getUserNo(),
                new OldDeepLinkHandlerImpl(),
                getString(R.string.terms_url),
                getString(R.string.privacy_url),
                new HistoryNavigatorImp(),
                new UtilsNavigatorImpl(),
                new CoinNavigatorImpl(),
                new ChapterNavigatorImpl(),
                new TutorialNavigatorImpl(),
                new ChapterDetailNavigatorImpl(),
                getString(R.string.url_maintenance),
                new DownloadHistoryServiceImpl(RealmController.getInstance(), new BookshelfDownloadEntityMapper()),
                adManagement,
                interstitialAdManagement,
                new GachaNavigatorImpl(),
                new AttendanceNavigatorImpl(),
                new PackageNavigatorImpl(),
                new HomeContentListNavigatorImpl(),
                new ComicoShareNavigatorImpl(),
                new FAQNavigatorImpl(),
                new DashboardWebNavigatorImpl(),
                new TopUpActionNavigatorImpl(),
                new HashTagNavigatorImpl(),
                new HashTagListNavigatorImpl(),
                new ForYouNavigatorImpl(),
                new PushNavigatorImpl(),
                new LibrariesNavigatorImpl(),
                applicationProvider,
                new HomeLocalHistoriesImpl(),
                new BookShelfHistoriesImpl(),
                new NotificationOffNavigatorImpl(),
                new ContentRepositoryImpl(),
                getString(R.string.apple_login_url),
                getString(R.string.url_comico_website_w3)
                );
        // From here on, AppDataUtil reads and writes the token through getAppData and
        // writeAppData, which store it in login.dat.
        AppDataUtil.Companion.setAppDataProvider(this);
        registerActivityLifecycleCallbacks(applicationProvider.getActivityLifecycleCallback());
        initRxJava2ErrorHandler();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // nhn cloud
        initNotification();

        // A logged-in user number (above zero) becomes the NHN Cloud user id. Otherwise
        // initGoogleAdid sets the user id later, from the value its asynchronous callback
        // receives.
        if (Utils.getUserNo() > 0) {
            NhnCloudSdk.setUserId(String.valueOf(Utils.getUserNo()));
        } else {
            initGoogleAdid();
        }

        // Skipped on Huawei devices. IAP setup is posted to the main looper, so it runs after
        // onCreate returns, while push and Firebase analytics are set up right away.
        if (!isHuaweiDevice()) {
            new Handler(Looper.getMainLooper()).post(this::initGoogleIap);
            initGoogle();
        }
        ToastLog.initialize(false);
        initRoomDatabase();

        initFacebook();
        initSPLog();
        setupStoroCache();
        initGlobalDialogNetworkChanges();
        // Replaces any Bus that getBus created earlier in this process.
        bus = new Bus(ThreadEnforcer.ANY);

        // Loads the fonts eagerly and overwrites the static fields, even if a getter already
        // loaded them.
        initDefaultFont();
        // Runs last. setDataDirectorySuffix has to be called before any WebView is used in the
        // process.
        webViewSuffix();
    }

    // Secondary processes need their own WebView data directory.
    private void webViewSuffix() {
        // From Android P on, each process needs its own WebView data directory. A process whose
        // name differs from the package name gets its name as the suffix. If WebView was already
        // initialized, the call throws; the exception is caught and printed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = PlatformUtils.getProcessName(this);
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * If the SDK returns no default options, nothing changes. Otherwise the defaults are rebuilt
     * with the launcher icon as the small icon and saved back.
     */
    private void initNotification() {
        NhnCloudNotificationOptions notificationOptions =
                NhnCloudNotification.getDefaultOptions(this);
        if (notificationOptions != null) {
            notificationOptions = notificationOptions.buildUpon()
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();
            NhnCloudNotification.setDefaultOptions(this, notificationOptions);
        }
    }

    private void initGoogleIap() {
        // Any failure, such as a missing key resource or an SDK error, is printed and swallowed,
        // so IAP stays uninitialized without stopping the app.
        try {
            String nhnCloudIapAppKey = getResources().getString(R.string.iap_app_key);
            NhnCloudIapConfiguration config = NhnCloudIapConfiguration.newBuilder(this.getApplicationContext())
                    .setAppKey(nhnCloudIapAppKey)
                    .setStoreCode("GG")
                    .build();

            NhnCloudIap.initialize(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initGoogle() {
        // Push and the Firebase analytic adapter share one try block, so if push setup throws, the
        // adapter is never added to AppAnalytics.
        try {
            String notificationPushAppKey = getResources().getString(R.string.notification_push_statistics_app_key);
            NhnCloudPushConfiguration configuration = NhnCloudPushConfiguration
                    .newBuilder(getApplicationContext(), notificationPushAppKey)
                    .build();
            NhnCloudPush.initialize("FCM", configuration);
            AppAnalytics.getInstance().addAnalyticAdapter(new FirebaseAnalyticAdapter(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRxJava2ErrorHandler() {
        // Sets a global handler so undeliverable RxJava errors are only logged. Without one,
        // RxJava 2 passes them to the thread's uncaught-exception handler, which crashes the app.
        RxJavaPlugins.setErrorHandler(throwable -> {
            DebugLog.d("ComicoApplication RxJavaPlugins errorHandler: " + throwable);
        });
    }

    private void initRoomDatabase() {
        // Assigns the field that getInCompleteInAppPurchaseDatabase returns; the database name is
        // fixed.
        inCompleteInAppPurchaseDatabase = Room.databaseBuilder(this, InCompleteInAppPurchaseDatabase.class, "InCompleteInAppPurchaseDatabase").build();
    }

    public InCompleteInAppPurchaseDatabase getInCompleteInAppPurchaseDatabase() {
        return inCompleteInAppPurchaseDatabase;
    }

    /**
     * How many times smaller animation frames are decoded: 2 on a device that gives an app less
     * than 64 MB of heap, else 1.
     */
    public int getBitmapSampleSize() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // The comparison is strict: a memory class of 48 MB gives 2, and exactly 64 MB gives 1.
        return activityManager.getMemoryClass() < 64 ? 2 : 1;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    private void initDefaultFont() {
        // Each font's asset path comes from a string resource.
        boldTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_bold));
        boldOmyimTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_omyim_bold));
        typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font));
        omyimTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_omyim));
        boldOdudaTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_oduda_bold));
    }

    private void initGlobalDialogNetworkChanges() {
        GlobalNetworkDialog globalNetworkDialog = GlobalNetworkDialog.getInstance();
        // Hands the shared NetworkStater to the global network dialog so it can react to
        // connectivity changes.
        globalNetworkDialog.init(this, NetworkStater.getInstance(this));

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Runtime.gc only requests a collection; the VM may ignore it.
        Runtime.getRuntime().gc();
    }

    public void initGoogleAdid() {
        // Sets the NHN Cloud user id from the value passed to the AdidUtils callback, whenever
        // that callback runs.
        AdidUtils.getAdId(getApplicationContext(), neoId -> NhnCloudSdk.setUserId(neoId));
    }


    private void initStetho() {
    }


    private void initFacebook() {
        // Activates Facebook app-event logging for this application.
        AppEventsLogger.activateApp(this);
    }

    private void setupStoroCache() {
        // Configures the Storo cache with 10 * 1000 * 1000L, which is 10,000,000, in the default
        // cache directory.
        StoroBuilder.configure(10 * 1000 * 1000L).setDefaultCacheDirectory(this).initialize();
    }

    private void initSPLog() {
        // Despite the method name, its only work is initializing ContentDownloadManager with this
        // context and 0.
        ContentDownloadManager.initialize(this, 0);

    }

    /**
     * Only logs when the instance is missing and still returns null, so a caller that runs before
     * onCreate gets null.
     */
    public static ComicoApplication getInstance() {
        if (comicoApplication == null) {
            DebugLog.e("Application was killed!!!");
        }

        return comicoApplication;
    }


    public Bus getBus() {
        if (bus == null) {
            bus = new Bus(ThreadEnforcer.ANY);
        }
        return bus;
    }

    /**
     * Needs onCreate to have set the instance; otherwise getInstance returns null and this call
     * throws a NullPointerException. The same holds for unRegisterBus and postBus.
     */
    public static void registerBus(Object object) {
        getInstance().getBus().register(object);
    }

    public static void unRegisterBus(Object object) {
        getInstance().getBus().unregister(object);
    }

    public static void postBus(Object object) {
        // The Bus uses ThreadEnforcer.ANY, so posts are allowed from any thread, and subscribers
        // run on the posting thread.
        getInstance().getBus().post(object);
    }


    @Override
    public Typeface getBoldTypeface() {
        // Loads the font on first use if initDefaultFont has not run yet. The four getters below
        // follow the same pattern.
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_bold));
        }
        return boldTypeface;
    }

    @Override
    public Typeface getTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font));
        }
        return typeface;
    }

    @Override
    public Typeface getOmyimTypeface() {
        if (omyimTypeface == null) {
            omyimTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_omyim));
        }
        return omyimTypeface;
    }

    @Override
    public Typeface getBoldOmyimTypeface() {
        if (boldOmyimTypeface == null) {
            boldOmyimTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_omyim_bold));
        }
        return boldOmyimTypeface;
    }

    @Override
    public Typeface getBoldOdudaTypeface() {
        if (boldOdudaTypeface == null) {
            boldOdudaTypeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_oduda_bold));
        }
        return boldOdudaTypeface;
    }

    @Override
    public Interceptor getComicoInterceptor(boolean includingToken) {
        // Builds a new AuthInterceptor on every call, passing through whether the token is to be
        // included.
        return new AuthInterceptor(includingToken);
    }

    @Override
    public Interceptor getChuckerInterceptor() {
        // A new ChuckerInterceptor is built on every call, bound to this application context.
        return new ChuckerInterceptor(this);
    }

    public boolean isHuaweiDevice() {
        return DeviceUtil.Companion.isHuaweiDevice();
    }

    @Override
    public String getAppData() {
        // Reads the "token" entry of login.dat, or the given default when the key is absent;
        // writeAppData stores under the same key.
        return basePreference.get("token", "");
    }

    @Override
    public void writeAppData(String data) {
        basePreference.put("token", data);
    }

    @Override
    public String getLoginType() {
        // Reads "loginType" from the same preference file; nothing in this class writes it.
        return basePreference.get("loginType", "");
    }

    /**
     * Created on first use by getUiHandler, without locking.
     */
    private Handler uiHandler;

    /** A handler of the main thread, for work that must touch views. */
    public Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public boolean isNetworkConnected() {
        // All three network queries delegate to the shared NetworkStater for this context.
        return NetworkStater.getInstance(this).isNetworkConnected();
    }

    public boolean isWifiConnected() {
        return NetworkStater.getInstance(this).isWifiConnected();
    }

    public boolean isMobile3G() {
        // Despite its name, this returns isMobileConnected, not a check for one network
        // generation.
        return NetworkStater.getInstance(this).isMobileConnected();
    }

    /**
     * Reads, off the main thread, whether the user lets apps use the advertising id (ad tracking
     * not limited), and keeps it under Constant.PREFERENCE_KEY_GOOGLE_ADS_TRACKING.
     */
    public void updateGoogleAdsSetting() {
        // Runs on a new thread because getAdvertisingIdInfo must not be called on the main thread.
        // If the lookup throws, available stays false and false is still saved.
        new Thread(() -> {
            boolean available = false;
            try {
                available = !com.google.android.gms.ads.identifier.AdvertisingIdClient
                        .getAdvertisingIdInfo(getApplicationContext()).isLimitAdTrackingEnabled();
            } catch (Exception e) {
                DebugLog.v("updateGoogleAdsSetting: " + e);
            }
            com.pridalio.comico.th.manager.PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_SETTING)
                    .setBoolean(Constant.PREFERENCE_KEY_GOOGLE_ADS_TRACKING, available).save();
        }).start();
    }

    /** What updateGoogleAdsSetting last found; false until it has run. */
    public boolean isGoogleAdsAvailable() {
        // Reads the stored flag synchronously, so a call made while updateGoogleAdsSetting's
        // thread is still working sees the previous value.
        return com.pridalio.comico.th.manager.PreferenceManager.instance.pref(Constant.PREFERENCE_NAME_SETTING)
                .getBoolean(Constant.PREFERENCE_KEY_GOOGLE_ADS_TRACKING, false);
    }

    public boolean isHwDevice() {
        // Both manufacturer and brand must contain "huawei", ignoring case. For example,
        // manufacturer "HUAWEI" with brand "HONOR" gives false.
        return Build.MANUFACTURER.toLowerCase().contains("huawei")
                && Build.BRAND.toLowerCase().contains("huawei");
    }

}
