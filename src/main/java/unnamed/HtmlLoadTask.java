package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fetches the HTML at url (on the app's server when it begins with "/") and shows it as text at the
 * top of view.
 */
public final class HtmlLoadTask extends AsyncTask {

	private Activity activity;

	private LinearLayout view;

	private String url;

	public HtmlLoadTask(Activity activity, LinearLayout view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			return HttpClient.request(this.activity, this.url.startsWith("/") ? AppConfig.getBaseUrl(this.activity, "") + this.url : this.url, 0, false, true);
		} catch (Exception e) {
			ApiClient.log("HTML not loaded: " + e.getMessage());
			return null;
		}
	}

	protected final void onPostExecute(Object html) {
		if (html != null) {
			TextView text = new TextView(this.activity);
			text.setText(Html.fromHtml((String) html));
			this.view.addView(text, 0);
		}
	}
}
