/*
 * Fetches one page for a CListGridView on a background thread. The request is built from the
 * grid's request params, page and fetch option, and the response is stored on the grid. The
 * outcome is then handed to the grid's handler: a failed status goes to ShowResultRunnable, a
 * success goes to the grid's update step, and an exception goes to ErrorDialogRunnable2.
 */
package unnamed;

import cn.ralrotra.client2320362.view.CListGridView;

/**
 * 获取数据Runnable
 */
public final class FetchDataRunnable implements Runnable {
    final CListGridView grid;

    public FetchDataRunnable(CListGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void run() {
        // Loading is set first, so LoadMoreScrollListener does not start a second fetch while this
        // one runs.
        CListGridView.setLoading(grid, true);
        try {
            CListGridView.setData(grid, ApiClient.fetchList(CListGridView.getActivity(grid), CListGridView.getRequestParams(grid), "", CListGridView.getPage(grid), 0, CListGridView.getFetchOption(grid)));
            CListGridView.setFetchPending(grid, false);
            if (!CListGridView.getData(grid).status.success) {
                StatusInfo result = CListGridView.getData(grid).status;
                String msg = CListGridView.getData(grid).status.returnCode;
                CListGridView.getHandler(grid).post(new ShowResultRunnable(this, result, msg));
            } else {
                CListGridView.postUpdate(grid);
            }
        } catch (Exception e) {
            CListGridView.getProgressDialog(grid).dismiss();
            // Loading is cleared on failure so that a later scroll can request a page again.
            CListGridView.setLoading(grid, false);
            CListGridView.getHandler(grid).post(new ErrorDialogRunnable2(this, e));
        }
    }
}
