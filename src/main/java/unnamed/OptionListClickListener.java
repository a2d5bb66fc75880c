/*
 * Click listener for the options row that starts the option list activity with isExtends set and
 * the HideAccount flag from the main activity's config.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.OptionListActivity;
import cn.ralrotra.client2320362.main;

final class OptionListClickListener implements android.view.View.OnClickListener {

	OptionListClickListener(ContentAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		// The flag is read at click time, so it follows the config as it is then.
		intent.putExtra("HideAccount", main.getConfig(adapter.activity).hideAccount);
		adapter.activity.startActivity(intent);
	}

	private ContentAdapter adapter;
}
