/*
 * Action callback for the person detail page: it asks the page's activity to show the actions of
 * the page data loaded so far.
 */
package unnamed;

import cn.ralrotra.client2320362.view.PersonDetailPageView;

public final class PersonDetailLoadCallback implements ActionCallback {
    private PersonDetailPageView view;

    public PersonDetailLoadCallback(final PersonDetailPageView view) {
		this.view = view;
	}
    
    @Override
	public final void onAction() {
        PersonDetailPageView.getActivity(view).showActions(PersonDetailPageView.getPageData(view));
    }
}
