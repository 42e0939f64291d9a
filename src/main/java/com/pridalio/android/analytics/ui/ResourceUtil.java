package com.pridalio.android.analytics.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalio.android.analytics.common.utils.Tracer;

import java.io.IOException;
import java.io.InputStream;

/**
 * 리소스를 관리하는 클래스이다.
 */
public final class ResourceUtil {

	/** 클래스명 */
	private static final String TAG = ResourceUtil.class.getSimpleName();

	/** Application에 대한 컨텍스트 */
	private static Context sAppContext;
	/** Activity 인스턴스 */
	private static Activity sActivity;
	/** 패키지 명칭*/
	private static String sPackageName;
	/** 리소스 파일*/
	private static Resources sResources;
	/** Layout 레이아웃 파일을 얻기 위한 변수 */
	private static LayoutInflater sLayoutInflater;

	/** 동시성 제어를 위한 객체 */
	private static final Object lock = new Object[0];

	/**
	 * ResourceUtil의 생성을 막기 위해 생성자를 private으로 지정한다.
	 */
	private ResourceUtil() {
	}

	/**
	 * 초기화 메소드. 최초 호출시에만 초기화한다.
	 * @param context 애플리케이션 컨텍스트
	 */
	public static void initialize(Context context) {
		synchronized (lock) {

			// Only the first call takes effect; later calls, even with another context, are
			// ignored. The application context is stored, not the one passed in.
			if (sAppContext == null) {
				sAppContext = context.getApplicationContext();
				sPackageName = sAppContext.getPackageName();
				sResources = sAppContext.getResources();
				sLayoutInflater = LayoutInflater.from(sAppContext);
			}
		}
	}

	/**
	 * Activity 컨텍스트를 설정한다.
	 * @param activity Activity 컨텍스트 인스턴스
	 */
	/* default */static void setActivity(Activity activity) {
		synchronized (lock) {
			// The activity stays referenced statically until removeActivity clears it.
			sActivity = activity;
		}
	}

	/**
	 * Activity를 제거한다.
	 */
	/* default */static void removeActivity() {
		sActivity = null;
	}

	/**
	 * 컨텍스트를 얻는다.
	 * @return Application Context
	 */
	public static Context getContext() {
		synchronized (lock) {
			return sAppContext;
		}
	}

	/**
	 * Activity를 얻는다. Activity가 없으면 null을 리턴한다.
	 * @return Activity 컨텍스트
	 */
	public static Activity getActivity() {
		synchronized (lock) {
			return sActivity;
		}
	}

	/**
	 * 문자열 리소스를 얻는다.
	 *
	 * @param id String.xml에 선언된, 참조할 아이디 명칭
	 * @return String.xml에 선언된 문자열
	 */
	public static String getString(String id) {
		synchronized (lock) {

			String result = "";
			// getResourceId gives 0 for an unknown name and before initialize. That case returns
			// an empty string, while a resolved id that fails lookup returns the fixed text below.
			int resourceID = getResourceId(id, "string");

			if (resourceID == 0) {
				result = "";
			} else {
				try {
					result = sResources.getString(resourceID);
				} catch (Resources.NotFoundException e) {
					Tracer.error(TAG, e.toString());
					result = "Not Defined String";
				}
			}

			return result;
		}
	}

	/**
	 * 문자열 리소스를 얻는다.
	 * 
	 * 문자열에 포맷스펙끼를 사용하는 형식
	 *
	 * @param id String.xml에 선언된, 참조할 아이디 명칭
	 * @param parameters 포맷스펙 파라미터
	 * @return String.xml에 선언된 문자열
	 */
	public static String getString(String id, Object... parameters) {
		synchronized (lock) {
			String result = "";
			int resourceID = getResourceId(id, "string");

			if (resourceID == 0) {
				result = "";
			} else {
				try {
					// Goes through the application context so the parameters are applied as format
					// arguments to the resource string.
					result = sAppContext.getString(resourceID, parameters);
				} catch (Resources.NotFoundException e) {
					Tracer.error(TAG, e.toString());
					result = "Not Defined String";
				}
			}

			return result;
		}
	}

	/**
	 * layout 리소르를 읽어드린다.
	 * 
	 * @param id layout 내 XML에 선언된, 참조할 아이디 명칭
	 * @return XML로 만들어진 View 객체
	 */
	public static View getLayout(String id) {
		synchronized (lock) {
			View result = null;
			int resourceID = getResourceId(id, "layout");

			if (resourceID != 0) {
				// Inflated without a parent, so layout params declared on the root element of the
				// XML are not applied.
				result = sLayoutInflater.inflate(resourceID, null);
			}

			return result;
		}
	}

	/**
	 * layout 리소르를 읽어드린다.
	 * <p>
	 * parent 값이 null이 아니면, parent에 전달된 view가 attachToRoot의 결과로 view가 반환된다.
	 *
	 * @param id layout 리소스 id에 선언된, 참조할 아이디 명칭
	 * @param root parent의 base view
	 * @param attachToRoot parent를 붙이고 안 붙임을 결정
	 * @return layout 리소스에서 만들어진 View 객체
	 */
	public static View getLayout(String id, ViewGroup root, boolean attachToRoot) {
		synchronized (lock) {
			View result = null;
			final int resourceID = getResourceId(id, "layout");

			if (resourceID == 0) {
				result = null;
			} else {
				// With a non-null root and attachToRoot true, the inflater returns root itself;
				// otherwise it returns the inflated view.
				result = sLayoutInflater.inflate(resourceID, root, attachToRoot);
			}

			return result;
		}
	}

	/**
	 * color 리소스를 읽어드린다.
	 *
	 * @param id XML에 선언된, 참조할 아이디 명칭
	 * @return color 값
	 */
	public static int getColor(String id) {
		synchronized (lock) {
			// -1 is the miss value, but it is also opaque white as an ARGB int, so callers cannot
			// tell a missing color from white.
			int result = -1;
			final int resourceID = getResourceId(id, "color");

			if (resourceID == 0) {
				result = -1;
			} else {
				result = sResources.getColor(resourceID);
			}

			return result;
		}
	}

	/**
	 * 드로어블 리소스를 읽어드린다.
	 * <p>
	 * 이미지 파일만 읽어오는 것이 아니라 XML 리소스도 읽어드린다.
	 *
	 * @param id XML에 선언된, 참조할 아이디 명칭
	 * @return 드로어블 객체
	 */
	public static Drawable getDrawable(String id) {
		synchronized (lock) {
			Drawable result = null;
			final int resourceID = getResourceId(id, "drawable");

			if (resourceID == 0) {
				result = null;
			} else {
				result = sResources.getDrawable(resourceID);
			}

			return result;
		}
	}

	/**
	 * xml 리소스를 읽어드린다.
	 * @param id XML에 선언된, 참조할 아이디 명칭
	 * @return 리소스의 컨텐트를 파싱해서 읽는 파서
	 */
	public static XmlResourceParser getXml(String id) {
		synchronized (lock) {
			XmlResourceParser result = null;
			final int resourceID = getResourceId(id, "xml");

			if (resourceID == 0) {
				result = null;
			} else {
				result = sResources.getXml(resourceID);
			}

			return result;
		}
	}

	/**
	 * asset 리소스를 읽어드린다.
	 * @param id asset 내 파일 명칭
	 * @return asset 내 리소스 컨텐트를 가진 inputstream
	 * @throws IOException InputStream을 얻을 수 없을때의 예외
	 */
	public static InputStream openAsset(String id) throws IOException {
		synchronized (lock) {
			InputStream result = null;

			// Before initialize this returns null instead of throwing; a missing asset file still
			// throws IOException from open.
			if (sAppContext == null) {
				result = null;
			} else {
				result = sAppContext.getAssets().open(id);
			}

			return result;
		}
	}

	/**
	 * 리소스의 id를 얻는다.
	 * @param id 리소스의 id에 붙은 명칭
	 * @param resType XML 태그의 명칭과 같은 리소스 탕입
	 * @return 리소스 id
	 */
	public static int getResourceId(String id, String resType) {
		synchronized (lock) {
			int result = 0;

			if (sResources == null) {
				result = 0;
			} else {
				// Looks the name up only in this application's own package; the result is 0 when
				// no such resource exists.
				result = sResources.getIdentifier(id, resType, sPackageName);
			}

			return result;
		}
	}

	/**
	 * 리소스 값을 배열 형태로 얻는다.
	 * @param id 리소스의 id에 붙은 명칭
	 * @param resType XML 태그의 명칭과 같은 리소스 탕입
	 * @return int 배열을 갖는 리소스
	 */
	public static int[] getMultiResourcesId(String id, String resType) {
		synchronized (lock) {
			// Before initialize the result is a one-element array holding 0, not an empty array.
			int resourceID[] = { 0 };
			if (sResources != null) {
				int resourceIDarray = sResources.getIdentifier(id, resType, sPackageName);
				if (resourceIDarray != 0) {
					resourceID = sResources.getIntArray(resourceIDarray);
				}
			}

			return resourceID;
		}
	}
}
