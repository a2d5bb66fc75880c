/*
 * Sends one page-view statistic in the background: the PageStat request carries the URL-encoded
 * address, the type and the common parameters, and its reply is not read.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * 页面统计: tells the server that the page at url was shown; type says how
 */
public final class PageStatTask extends AsyncTask {

	private Context context;

	private String url;

	private int type;

	public PageStatTask(Context context, String url, int type) {
		this.context = context;
		this.url = url;
		this.type = type;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			HttpClient.request(this.context, AppConfig.getBaseUrl(this.context, "") + "/utility/PageStat." + AppConfig.extension + "?Url="
					+ URLEncoder.encode(this.url) + "&Type=" + this.type + AppConfig.getCommonParams(this.context), 0, false, true);
		} catch (Exception e) {
			// A failure is only logged, and the task returns null either way, so callers get no
			// result.
			ApiClient.log("Page statistic not sent: " + e.getMessage());
		}
		return null;
	}
}
