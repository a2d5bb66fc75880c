/*
 * Merges a fetched page into a CListGridView. A reset first clears both lists; categories are then
 * updated if items remain, or initialized if not. The response's content items are appended, or
 * its grid items if there are no content items, and shown through a new adapter on page 1 or the
 * installed adapter on later pages. Finally loading is cleared, the activity receives the page
 * result and the progress dialog closes.
 */
package unnamed;

import cn.ralrotra.client2320362.view.CListGridView;

import java.util.ArrayList;

/**
 * 更新列表
 */
public final class UpdateListRunnable implements Runnable {
    private CListGridView grid;

    public UpdateListRunnable(CListGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void run() {
        // Category taps set reset and LoadMoreScrollListener clears it, so a tap replaces the list
        // and a scroll appends to it.
        if (CListGridView.isResetList(grid)) {
            CListGridView.getContentItems(grid).clear();
            CListGridView.getGridItems(grid).clear();
        }
        // This is checked after the reset, so a reset page always takes the initCategories path.
        if (CListGridView.getContentItems(grid).size() > 0 || CListGridView.getGridItems(grid).size() > 0) {
            CListGridView.updateCategories(grid, CListGridView.getData(grid).categories);
        } else {
            grid.initCategories(CListGridView.getData(grid).categories);
        }
        // Content items take precedence; grid items are read only when the page has no content
        // items.
        if (CListGridView.getData(grid).contentItems.size() > 0) {
            for (ContentInfo item : (ArrayList<ContentInfo>) CListGridView.getData(grid).contentItems) {
                CListGridView.getContentItems(grid).add(item);
            }
            // Page 1 installs a new adapter over the grid's list. Later pages hand the grown list
            // to the installed adapter and notify it; page 3, for example, appends to pages 1 and
            // 2.
            if (CListGridView.getPage(grid) > 1) {
                try {
                    ((GridImageAdapter) CListGridView.getGridView(grid).getAdapter()).data = CListGridView.getContentItems(grid);
                    ((GridImageAdapter) CListGridView.getGridView(grid).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGridView.getGridView(grid).setAdapter(new GridImageAdapter(grid, CListGridView.getActivity(grid)));
            }
        } else if (CListGridView.getData(grid).gridItems.size() > 0) {
            for (GridImageData item : (ArrayList<GridImageData>) CListGridView.getData(grid).gridItems) {
                CListGridView.getGridItems(grid).add(item);
            }
            if (CListGridView.getPage(grid) > 1) {
                try {
                    ((GridItemAdapter) CListGridView.getGridView(grid).getAdapter()).data = CListGridView.getGridItems(grid);
                    ((GridItemAdapter) CListGridView.getGridView(grid).getAdapter()).notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListGridView.getGridView(grid).setAdapter(new GridItemAdapter(grid, CListGridView.getActivity(grid)));
            }
        }
        // Loading is cleared here so that LoadMoreScrollListener can request the next page.
        CListGridView.setLoading(grid, false);
        CListGridView.getActivity(grid).applyPageResult(CListGridView.getData(grid));
        CListGridView.getProgressDialog(grid).dismiss();
    }
}
