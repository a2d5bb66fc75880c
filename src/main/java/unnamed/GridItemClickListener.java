/*
 * Filters the grid by a tapped entry's category. It rewinds to page 1, sets the request's
 * categoryId, and marks the list for reset so UpdateListRunnable clears the old items. It then
 * shows the progress dialog and starts the fetch on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
    private GridItemAdapter adapter;
    private GridImageData item;

    GridItemClickListener(GridItemAdapter adapter, GridImageData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CListGridView.setPage(adapter.grid, 1);
        CListGridView.getRequestParams(adapter.grid).categoryId = item.categoryId;
        CListGridView.setResetList(adapter.grid, true);
        CListGridView.getProgressDialog(adapter.grid).show();
        new Thread(CListGridView.getFetchRunnable(adapter.grid)).start();
    }
}
