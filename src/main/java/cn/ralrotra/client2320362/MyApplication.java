package cn.ralrotra.client2320362;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * The application: the state shared by all screens, and exit
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

	public static MyApplication instance;

	/**
	 * 登录令牌 of the shop login
	 */
	public static String token = "";

	/**
	 * 安全模式: details load only after a login check
	 */
	public static boolean secureMode;

	/**
	 * The filters of the two preset login lists
	 */
	public static String presetFirst = "";

	public static String presetSecond = "";

	/**
	 * The line to WeChat: share, and its answers to WXEntryActivity
	 */
	public static IWXAPI wxApi;

	/**
	 * Whether the map's key is accepted (MapGeneralListener)
	 */
	public boolean mapKeyValid = true;

	private final ArrayList activities = new ArrayList();

	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this);
		registerActivityLifecycleCallbacks(this);
	}

	/**
	 * Closes every screen of the app.
	 */
	public void exitApp() {
		for (int i = this.activities.size() - 1; i >= 0; i--) {
			((Activity) this.activities.get(i)).finish();
		}
	}

	public void onActivityCreated(Activity activity, Bundle state) {
		this.activities.add(activity);
	}

	public void onActivityDestroyed(Activity activity) {
		this.activities.remove(activity);
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityResumed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}
}
