package unnamed;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

/**
 * Hands the status message of a comment response to the detail page refresh, through the
 * submitting runnable's detail view.
 */
final class DetailRefreshRunnable implements Runnable
{
    private CommentResponse response;
    private SubmitCommentRunnable outer;

    DetailRefreshRunnable(SubmitCommentRunnable outer, CommentResponse response)
    {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void run()
    {
        WeShopDetailPageView.showMessage(outer.outer.detailView, WeShopDetailPageView.getActivity(outer.outer.detailView), response.status.returnCode);
    }
}
