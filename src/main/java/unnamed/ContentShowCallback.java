/*
 * Action callback for the content view: when fired, it asks the view's activity to show the
 * actions of the view's current page data.
 */
package unnamed;

import cn.ralrotra.client2320362.view.ContentShowView;

public final class ContentShowCallback implements ActionCallback {
    private ContentShowView view;

    public ContentShowCallback(final ContentShowView view) {
		this.view = view;
	}
    
    @Override
	public final void onAction() {
        ContentShowView.getActivity(view).showActions(ContentShowView.getPageData(view));
    }
}
