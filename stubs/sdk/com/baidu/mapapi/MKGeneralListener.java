package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's listener of the map engine's network and key-permission
 * states (part of the map stand-in, see MapView). The stand-in draws offline and checks no key, so
 * it has no state to report.
 */
public interface MKGeneralListener {

	void onGetNetworkState(int errorCode);

	void onGetPermissionState(int errorCode);
}
