package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK (sign-in and share, not rebuilt): WeChat's answer to a request.
 */
public class BaseResp {

	/**
	 * The codes of errCode
	 */
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
}
