package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK (sign-in and share, not rebuilt): a request between the app and
 * WeChat.
 */
public abstract class BaseReq {
}
