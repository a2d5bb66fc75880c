/*
 * Posted by PageLoadRunnable when a fetched page reports a failed status. When run, it shows the
 * view's status dialog for that status.
 */
package unnamed;

import cn.ralrotra.client2320362.view.PersonDetailPageView;

final class PostLoadedRunnable implements Runnable {
    private PageLoadRunnable owner;
    private StatusInfo item;

    PostLoadedRunnable(final PageLoadRunnable owner, final StatusInfo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        owner.view.showStatusDialog(PersonDetailPageView.getActivity(owner.view), item);
    }
}
