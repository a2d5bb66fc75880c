package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a text as a long toast; the account screens' workers post it to the UI thread.
 */
public class MessageToast implements Runnable {

	private final Context context;

	private final String text;

	public MessageToast(Context context, String text) {
		this.context = context;
		this.text = text;
	}

	public final void run() {
		Toast.makeText(this.context, this.text, Toast.LENGTH_LONG).show();
	}
}
