/*
 * Dialog button handler that opens the stored URL with an ACTION_VIEW intent, letting the system
 * choose an app for it. The intent is started from the owning DownloadStartListener's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DownloadOpenListener implements android.content.DialogInterface.OnClickListener
{
	private DownloadStartListener owner;
	private String url;
	DownloadOpenListener(DownloadStartListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(this.url));
        this.owner.activity.startActivity(intent);
	}
}
