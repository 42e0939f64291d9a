package com.pridalio.android.paycoid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pridalio.android.paycoid.auth.PaycoIdInstance;
import com.pridalio.android.paycoid.auth.SessionManager;
import com.pridalio.android.paycoid.log.InLogger;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.log.NeloLogger;

/**
 * Entry point for apps. Every login and logout action first checks that init has stored a
 * configuration, then delegates to the shared SessionManager.
 */
public class PaycoIdManager {

    private final static String TAG = PaycoIdManager.class.getSimpleName();
    private static final String ERROR_INIT_CONFIG_WITH_NULL
            = "PaycoIdManager configuration can not be initialized with null";
    private static final String ERROR_NOT_INIT
            = "PaycoIdManager must be init with configuration before using";


    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PaycoIdManager paycoIdManager = null;
    /**
     * Created alongside the manager inside getInstance, and null until the first getInstance call.
     */
    private static SessionManager sessionManager = null;

    /**
     * Static and set at most once; later init calls never replace it.
     */
    private static PaycoIdManagerConfiguration paycoIdManagerConfiguration;
    
    /**
     * Singleton 객체 생성
     */
    public static PaycoIdManager getInstance(){
    	// The first unlocked check keeps the lock off the common path. The second check, inside
    	// the lock, stops two threads from both creating instances.
    	if(paycoIdManager==null){
            synchronized (PaycoIdManager.class) {
    	        if (paycoIdManager==null) {
    	        	paycoIdManager = new PaycoIdManager();
                    sessionManager = new SessionManager();
    	        }
    	    }
    	}
    	return paycoIdManager;
    }

    
    /////////////////////////////////////////////////////
    //////////////// Initialization /////////////////////
    /////////////////////////////////////////////////////

    /**
     * PaycoIdManager 초기화
     * # 설정 정보는 최초 한 번만 저장된다.
     */
    public synchronized void init(Context context, PaycoIdManagerConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException(ERROR_INIT_CONFIG_WITH_NULL);
        }
        // Only the first configuration is kept, and a different one passed later is ignored
        // without error. The context is still passed on below.
        if (paycoIdManagerConfiguration == null) {
            paycoIdManagerConfiguration = configuration;
            getSessionManager().setPaycoIdManagerConfiguration(configuration);
        }
        // Runs on every init call, even when a configuration was already stored.
        PaycoIdInstance.getInstance().init(context);
    }

    /**
     * Guard for user-facing actions. It throws IllegalStateException until init has succeeded
     * once.
     */
    private void checkConfiguration() {
        if (paycoIdManagerConfiguration == null) {
            throw new IllegalStateException(ERROR_NOT_INIT);
        }
    }

    /////////////////////////////////////////////////////
    /////////////////// For User //////////////////////
    /////////////////////////////////////////////////////

    /**
     * 설정 정보를 반환한다.
     */
    public PaycoIdManagerConfiguration getPaycoIdManagerConfiguration(){

        checkConfiguration();
        return paycoIdManagerConfiguration;
    }

    /**
     * SessionManager 반환
     */
	public SessionManager getSessionManager() {
		// Not guarded by checkConfiguration, so it can be called before init.
		return sessionManager;
	}
    
	
	/**
	 * 토큰값을 반환한다.
	 */
	public String getAccessToken(){
		// Unlike login and logout, the token and id getters skip checkConfiguration.
		return getSessionManager().getAccessToken();
	}
	
	/**
	 * 현재 로그인한 결제 아이디를 반환한다.
	 */
	public String getLoginId(){
		return getSessionManager().getLoginId();
	}
	
	/**
	 * 결제 아이디 로그인을 수행한다.
	 * 
	 * @param activity 결제 아이디 로그인 화면을 출력할 최상위 액티비티 정보
	 * @param loginListener 결제 아이디 로그인이 수행되면 결과를 전달받는다.
	 */
	public void login(Activity activity, OnLoginListener loginListener){

        checkConfiguration();
		getSessionManager().login(activity, loginListener);
	}

    /**
     * 회원가입.
     *
     * @param activity 결제 아이디 회원가입 화면을 출력할 최상위 액티비티 정보
     * @param loginListener 회원가입이 수행되면 결과를 전달받는다.
     */
    public void join(Activity activity, OnLoginListener loginListener){

        checkConfiguration();
        getSessionManager().join(activity, loginListener);
    }

    /**
     * 아이디찾기.
     *
     * @param activity 결제 아이디 아이디찾기 화면을 출력할 최상위 액티비티 정보
     * @param loginListener 아이디찾기가 수행되면 결과를 전달받는다.
     */
    public void findId(Activity activity, OnLoginListener loginListener){

        checkConfiguration();
        getSessionManager().findId(activity, loginListener);
    }

    /**
     * 비밀번호찾기.
     *
     * @param activity 결제 아이디 비밀번호찾기 화면을 출력할 최상위 액티비티 정보
     * @param loginListener 비밀번호찾기가 수행되면 결과를 전달받는다.
     */
    public void findPassword(Activity activity, OnLoginListener loginListener){

        checkConfiguration();
        getSessionManager().findPassword(activity, loginListener);
    }

	/**
	 * 결제 아이디 로그 아웃을 수행한다.
	 */
	public void logout(OnLogoutListener logoutListener) {

        checkConfiguration();
		getSessionManager().logout(logoutListener);
	}

	/**
	 * view에 연결된 페이코 계정 로그아웃을 수행한다.
	 */
	public void viewLogout(Activity mainActivity, OnLogoutListener logoutListener) {

        checkConfiguration();
        // Same as the three-argument form with no pre-logout listener.
        getSessionManager().viewLogout(mainActivity, logoutListener, null);
	}

    public void viewLogout(Activity mainActivity, OnLogoutListener logoutListener, OnPreLogoutListener preLogoutListener) {

        checkConfiguration();
        getSessionManager().viewLogout(mainActivity, logoutListener, preLogoutListener);
    }
    
    /**
     * 간편로그아웃을 수행한다
     */
    public void logoutByEasy(OnLogoutListener logoutListener) {

        checkConfiguration();
        getSessionManager().logoutByEasy(logoutListener);
    }

    /////////////////////////////////////////////////////
    /////////////////// For Callback ///////////////////
    /////////////////////////////////////////////////////

    /**
     * 최상위 Activity의 onActivityResult에서 호출하여 결과를 SessionManager로 전달한다.
     * 처리 중 예외가 발생하면 true를 반환한다.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    	// Stays true when SessionManager throws, because the catch below swallows the exception
    	// and only logs it.
    	boolean	browserError = true;
    	try {
    		InLogger.d(TAG, "[onActivityResult]requestCode:" + requestCode + "|resultCode=" + resultCode);
    		browserError = getSessionManager().onActivityResult(activity, requestCode, resultCode, data);
    	} catch (Exception e) {
			Logger.e(TAG, e.getMessage());
            NeloLogger.error(TAG, "PaycoIdManager onActivityResult() error:" + e.getMessage());
		}
    	return browserError;
    }
}
