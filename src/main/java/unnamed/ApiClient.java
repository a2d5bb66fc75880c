package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

/**
 * 服务器接口: URLs of the app's server, and the app's log
 */
public final class ApiClient {

	private static final String TAG = "Zhui";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	/**
	 * The image at url through the server's image service, scaled to width x height; 0 keeps
	 * that side as it is.
	 */
	public static String getImageUrl(Context context, String url, int width, int height) {
		return AppConfig.getBaseUrl(context, "") + "/utility/ImageShow." + AppConfig.extension + "?U=" + URLEncoder.encode(url)
				+ "&W=" + width + "&H=" + height;
	}
}
