/*
 * RefreshCallback that answers a refresh request by reloading its CListGridView through the grid's
 * static reload.
 */
package unnamed;

import cn.ralrotra.client2320362.view.CListGridView;

/**
 * Grid刷新回调
 */
public final class GridReloadCallback implements RefreshCallback {
    private CListGridView grid;

    public GridReloadCallback(CListGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void onRefresh() {
        CListGridView.reload(grid);
    }
}
