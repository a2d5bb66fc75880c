/*
 * Tapping a tag's text stores that ActionItem as the view's selected item, then reloads the view
 * through the adapter's grid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.CListGridImgTxtView;

final class TagTextClickListener implements View.OnClickListener {
    private TagTextAdapter adapter;
    private ActionItem item;

    TagTextClickListener(TagTextAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        CListGridImgTxtView.setSelectedItem(this.adapter.grid, this.item);
        CListGridImgTxtView.reload(this.adapter.grid);
    }
}
