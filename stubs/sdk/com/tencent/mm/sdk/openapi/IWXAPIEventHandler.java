package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK (sign-in and share, not rebuilt): the app's screen that WeChat's
 * requests and answers are handed to.
 */
public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
