/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent both pass the incoming intent
 * to MyApplication.wxApi with this activity as the event handler. A request just closes the
 * activity; a response shows a long toast chosen by its error code, then closes it.
 */
package cn.ralrotra.client2320362.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client2320362.MyApplication;
import cn.ralrotra.client2320362.R;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.ApiClient;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.wxApi.handleIntent(getIntent(), this);
		ApiClient.log("onCreate");
	}

	@Override
	public void onReq(BaseReq req) {
		ApiClient.log("onReq");
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		// Only success, user cancel and auth denied have their own messages; any other code shows
		// the unknown-error text.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		ApiClient.log("onResp");
		finish();
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ApiClient.log("onNewIntent");
		setIntent(intent);
		MyApplication.wxApi.handleIntent(intent, this);
		finish();
	}

}
