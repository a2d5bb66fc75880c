/*
 * Shares the app. It builds a share page URL as base URL + "/m/s" + the app id string + ".aspx"
 * and passes it, with a title, to ActionHandler.share.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;

final class ShareClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;
	ShareClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public final void onClick(View view){
		String url = AppConfig.getBaseUrl(this.adapter.activity, "") + "/m/s" + this.adapter.activity.getString(R.string.app_id) + ".aspx";
        String title = this.adapter.activity.getString(R.string.share_app_title);
        ActionHandler.share(this.adapter.activity, title, url);
	}
}
