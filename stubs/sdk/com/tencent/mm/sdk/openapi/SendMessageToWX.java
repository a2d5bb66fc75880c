package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK (sign-in and share, not rebuilt): a message to share on WeChat.
 */
public class SendMessageToWX extends BaseReq {

	public String title;

	public String description;

	public String imageUrl;

	public String webpageUrl;
}
