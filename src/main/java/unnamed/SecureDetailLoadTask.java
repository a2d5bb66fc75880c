package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

/**
 * The shop item's detail load that follows a passed login check (LoginCheckTask), or runs at once
 * in secure mode. Its load comes with the shop item's detail; until then it loads nothing.
 */
public final class SecureDetailLoadTask extends AsyncTask {

	final Context context;

	final Handler handler;

	final TextView statusView;

	public SecureDetailLoadTask(Context context, Handler handler, TextView statusView) {
		this.context = context;
		this.handler = handler;
		this.statusView = statusView;
	}

	protected Object doInBackground(Object[] params) {
		return null;
	}
}
