/*
 * Loads the next page of a CListGridView when its list is scrolled to the end.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2320362.view.CListGridView;

/**
 * 加载更多滚动监听
 */
public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    private CListGridView grid;

    public LoadMoreScrollListener(CListGridView grid) {
        this.grid = grid;
    }

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		 // Fires only when the items overflow the visible area and the last one is visible. For
		 // example, 20 items with 8 visible from index 12 gives 12 + 8 = 20.
		 if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount){
             // Remembering firstVisibleItem stops repeated callbacks at the same end position from
             // starting another fetch.
             if(firstVisibleItem==CListGridView.getLastVisiblePosition(grid)) return;
             CListGridView.setLastVisiblePosition(grid, firstVisibleItem);
             // Nothing happens on the last page, or while a fetch is still running.
             if(CListGridView.getPage(grid) < CListGridView.getPageCount(grid) && !CListGridView.isLoading(grid)){
				// Clearing reset makes UpdateListRunnable append this page instead of replacing
				// the list.
				CListGridView.setResetList(grid, false);
				CListGridView.nextPage(grid);
				CListGridView.getProgressDialog(grid).show();
				new Thread(CListGridView.getFetchRunnable(grid)).start();
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
