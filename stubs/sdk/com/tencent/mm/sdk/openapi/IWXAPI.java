package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Stand-in for the WeChat SDK (sign-in and share, not rebuilt): the app's line to WeChat.
 */
public interface IWXAPI {

	/**
	 * Hands req to WeChat, which answers through the app's wxapi.WXEntryActivity.
	 */
	boolean sendReq(BaseReq req);

	/**
	 * Hands the answer that intent carries to handler; false when it carries none.
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
