package unnamed;

import android.view.View;

final class GridImageClickListener implements View.OnClickListener {
    private GridImageAdapter adapter;
    private ContentInfo item;

    GridImageClickListener(GridImageAdapter adapter, ContentInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Items with no actions ignore clicks.
        if (item.actions != null && item.actions.size() > 0) {
            // Uses the first action marked default, falling back to the first action in the list.
            ActionItem actionItem = (ActionItem) item.actions.get(0);
            for (int i = 0; i < item.actions.size(); i++) {
                if (((ActionItem) item.actions.get(i)).isDefault) {
                    actionItem = (ActionItem) item.actions.get(i);
                    break;
                }
            }
            if (actionItem != null) {
                ActionHandler.open(adapter.activity, actionItem, null);
            }
        }
    }
}
