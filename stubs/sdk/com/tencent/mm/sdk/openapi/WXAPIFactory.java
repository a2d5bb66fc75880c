package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for the WeChat SDK (sign-in and share, not rebuilt): WeChat itself can't be had, so
 * the line to it records what the app asks it to send and answers at once, as WeChat would,
 * through the app's wxapi.WXEntryActivity.
 */
public final class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context) {
		return new Api(context);
	}

	public static final class Api implements IWXAPI {

		private static final String ERR_CODE = "_wxapi_baseresp_errcode";

		private final Context context;

		/**
		 * Every request sent, in order
		 */
		public final ArrayList sent = new ArrayList();

		/**
		 * The answer the user gives in WeChat
		 */
		public int answer = BaseResp.ErrCode.ERR_OK;

		Api(Context context) {
			this.context = context;
		}

		public boolean sendReq(BaseReq req) {
			this.sent.add(req);
			Intent intent = new Intent().setComponent(new ComponentName(this.context, this.context.getPackageName() + ".wxapi.WXEntryActivity"));
			this.context.startActivity(intent.putExtra(ERR_CODE, this.answer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return true;
		}

		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (!intent.hasExtra(ERR_CODE)) {
				return false;
			}
			BaseResp resp = new BaseResp();
			resp.errCode = intent.getIntExtra(ERR_CODE, 0);
			handler.onResp(resp);
			return true;
		}
	}
}
