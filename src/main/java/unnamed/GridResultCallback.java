/*
 * ActionCallback that asks the grid's activity to show the actions of the grid's latest fetched
 * data.
 */
package unnamed;

import cn.ralrotra.client2320362.view.CListGridView;

/**
 * Grid结果回调
 */
public final class GridResultCallback implements ActionCallback {
    private CListGridView grid;

    public GridResultCallback(CListGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void onAction() {
        CListGridView.getActivity(grid).showActions(CListGridView.getData(grid));
    }
}
