/*
 * Passes one action from the item's action list to ActionHandler, with the listener's activity as
 * context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.BaseActivity;

/**
 * Opens a content item (a grid's cell, a gallery's row): its default action, else its first.
 */
final class GridImageClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private ContentInfo item;

    GridImageClickListener(BaseActivity activity, ContentInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // A null or empty action list makes the click do nothing.
        if (item.actions != null && item.actions.size() > 0) {
            ActionItem actionItem = (ActionItem) item.actions.get(0);
            // Scans in order and stops at the first isDefault entry. With [A, B(default),
            // C(default)] it opens B; with no default it keeps A, the first.
            for (int i = 0; i < item.actions.size(); i++) {
                if (((ActionItem) item.actions.get(i)).isDefault) {
                    actionItem = (ActionItem) item.actions.get(i);
                    break;
                }
            }
            if (actionItem != null) {
                ActionHandler.open(activity, actionItem, null);
            }
        }
    }
}
