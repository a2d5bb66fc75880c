/*
 * Refresh callback for the person detail page. It reloads the page through the view's static
 * reload helper, passing the page's own activity.
 */
package unnamed;

import cn.ralrotra.client2320362.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements RefreshCallback {
    private PersonDetailPageView view;

    public PersonDetailRefreshCallback(final PersonDetailPageView view) {
		this.view = view;
	}
    
    @Override
	public final void onRefresh() {
        PersonDetailPageView.reload(this.view, PersonDetailPageView.getActivity(this.view));
    }
}
