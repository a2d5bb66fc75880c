package unnamed;

import cn.ralrotra.client2320362.view.WeShopDetailPageView;

/**
 * Hands the status message of a comment response to the detail page refresh, through the host's
 * outer view.
 */
final class DetailRefreshRunnable implements Runnable
{
    private CommentResponse params;
    private SubmitCommentRunnable host;

    DetailRefreshRunnable(SubmitCommentRunnable host, CommentResponse params)
    {
        this.host = host;
        this.params = params;
    }

    @Override
    public final void run()
    {
        WeShopDetailPageView.showMessage(host.outer.detailView, WeShopDetailPageView.getActivity(host.outer.detailView), params.status.returnCode);
    }
}
