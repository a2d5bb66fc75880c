/*
 * An empty Binder: the constructor ignores the service it is given and keeps no state.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2320362.CheckNewService;

public final class CheckNewBinder extends Binder {
	
	public CheckNewBinder(CheckNewService checkNewService) {
	}
	
}
