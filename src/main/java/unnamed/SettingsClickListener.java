/*
 * Opens the local settings screen when its options row is tapped. The adapter's activity serves as
 * both the intent context and the one that starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.LocalSettingsActivity;

final class SettingsClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;
	SettingsClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View view){
		Intent intent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
        this.adapter.activity.startActivity(intent);
	}
}
