/*
 * Darkens the selected item of an adapter view, and repaints the previously selected view when the
 * selection moves or clears.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.CListGridView;

/**
 * 列表选中高亮监听
 */
public final class ItemHighlightListener implements AdapterView.OnItemSelectedListener {
    private CListGridView grid;

    /**
     * The color painted back onto the previous view. After the first selection it is always
     * listcurcolor, not that view's own earlier background.
     */
    private int lastColor;
    private View selectedView;

    public ItemHighlightListener(CListGridView grid) {
        this.grid = grid;
        lastColor = 0;
        selectedView = null;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        try {
            if (selectedView != null)     // 不为空则改回原色
                selectedView.setBackgroundColor(lastColor);
            // Stored before selectedView changes; the next selection or onNothingSelected paints
            // the old view with it.
            lastColor = grid.getResources().getColor(R.color.listcurcolor);
            selectedView = view;
            view.setBackgroundColor(view.getResources().getColor(R.color.listdarkcolor));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        if (selectedView != null) {
            selectedView.setBackgroundColor(lastColor);
        }
    }
}
