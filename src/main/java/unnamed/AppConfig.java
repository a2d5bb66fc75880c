package unnamed;

import android.content.Context;

import cn.ralrotra.client2320362.MyApplication;
import cn.ralrotra.client2320362.R;

import java.net.URLEncoder;

/**
 * 应用配置: the server's address, the extension of its pages, the parameters every request carries
 */
public final class AppConfig {

	/**
	 * 页面扩展名
	 */
	public static String extension = "ashx";

	/**
	 * 登录串, "" until the user is registered or logged in
	 */
	public static String loginString = "";

	/**
	 * The server's address without a trailing "/": server when one is given, else the app's
	 * setting R.string.server_url.
	 */
	public static String getBaseUrl(Context context, String server) {
		return server != null && server.length() > 0 ? server : context.getString(R.string.server_url);
	}

	/**
	 * Parameters every request carries, each beginning with "&": the login string, and the shop's
	 * token once the phone login gave one
	 */
	public static String getCommonParams(Context context) {
		return "&LoginStr=" + URLEncoder.encode(loginString) + "&Token=" + URLEncoder.encode(MyApplication.token);
	}
}
