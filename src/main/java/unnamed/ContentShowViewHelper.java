/*
 * Holds no state; the constructor ignores the content view it is given.
 */
package unnamed;

import cn.ralrotra.client2320362.view.ContentShowView;

public final class ContentShowViewHelper {

	public ContentShowViewHelper(ContentShowView contentView) {
	}

}
