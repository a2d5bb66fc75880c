/*
 * Handles a dialog button press after a request completes. When the host's reply succeeded, the
 * caller item's hideText code decides what happens to the caller's activity: close it, close it
 * with a result, or return to main.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2320362.main;

final class DialogResultListener implements android.content.DialogInterface.OnClickListener {
	private ResultHandler host;

	DialogResultListener(ResultHandler host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (this.host.response.status.success) {
			// Codes other than 1, 6, 7 and 8 leave the activity as it is, and so does a failed
			// reply.
			switch (this.host.caller.item.hideText) {
			// 关闭当前页面
			case 1:
				this.host.caller.activity.finish();
				break;
			// 返回结果并关闭
			case 6:
				this.host.caller.activity.setResult(2);
				this.host.caller.activity.finish();
				break;
			// 返回首页
			case 7:
				// CLEAR_TOP together with SINGLE_TOP asks Android to bring an existing main
				// activity forward and close those above it, instead of stacking a new one.
				Intent homeIntent = new Intent(this.host.caller.activity, main.class);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.host.caller.activity.startActivity(homeIntent);
				break;
			// 重新加载首页
			case 8:
				// Unlike case 7, only CLEAR_TOP is set, and RELOAD is passed as true.
				Intent reloadIntent = new Intent(this.host.caller.activity, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.putExtra("RELOAD", true);
				this.host.caller.activity.startActivity(reloadIntent);
				break;
			}
		}
	}
}
