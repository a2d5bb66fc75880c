/*
 * Receives the map SDK's network and permission callbacks, logs each error code and warns the user
 * with a long toast built from the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2320362.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener
{
    public final void onGetNetworkState(int errorCode){
        ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + errorCode);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165363), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int errorCode){
        ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + errorCode);
        // A permission error code of 0 also sets the application's mapKeyValid flag to false.
        // Other codes are only logged.
        if (errorCode == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165363), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapKeyValid = false;
        }
    }
}
