/*
 * Handles the Update now button by opening the download URL from the update dialog in a viewing
 * app. It reaches the activity back through the chain of dialog task, check task and click
 * listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateConfirmListener implements DialogInterface.OnClickListener
{
	private UpdateDialogTask owner;
	UpdateConfirmListener(UpdateDialogTask owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.owner.url));
        this.owner.owner.owner.adapter.activity.startActivity(intent);
	}
}
