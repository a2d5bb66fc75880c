/*
 * Handles the account dialog's Manage account button by starting the account management screen
 * with the boolean extra isExtends set to true. It reaches the activity through the
 * AccountClickListener that built the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2320362.ManageAccountActivity;

final class ManageAccountListener implements DialogInterface.OnClickListener
{
	private AccountClickListener owner;
	
	ManageAccountListener(AccountClickListener owner) {
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which){
		Intent intent = new Intent(this.owner.adapter.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.owner.adapter.activity.startActivity(intent);
	}
}
