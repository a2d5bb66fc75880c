/*
 * Click listener that opens the image dialog activity for a content item. The item's source ID
 * goes in the SourceID extra, and the activity starts from the view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2320362.ImageViewDialogActivity;
import cn.ralrotra.client2320362.view.ActionView;

public final class OpenImageClickListener implements android.view.View.OnClickListener {

    public OpenImageClickListener(ActionView view, ContentItem item)
    {
        this.view = view;
        this.item = item;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
        // The key must match the one the started activity reads.
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(view).startActivity(intent);
    }

    private ActionView view;
    private ContentItem item;
}
