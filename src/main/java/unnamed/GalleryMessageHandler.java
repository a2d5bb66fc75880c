/*
 * Handler whose messages go straight to the base class. It binds to the looper of the thread that
 * creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2320362.view.CListGalleryView;

public final class GalleryMessageHandler extends Handler {

	public GalleryMessageHandler(CListGalleryView gallery) {
	}

	@Override
	public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
