/*
 * Opens the dialer with the current map card's phone number filled in. ACTION_DIAL only shows the
 * number without placing the call, so it needs no call permission.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2320362.MapCardActivity;

final class PhoneDialListener implements android.view.View.OnClickListener
{
	private MapCardPopulator owner;
	
	PhoneDialListener(MapCardPopulator owner) {
		this.owner = owner;
	}
	
	public final void onClick(View view){
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		this.owner.activity.startActivity(intent);
	}
}
