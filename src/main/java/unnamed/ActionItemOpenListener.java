/*
 * Click listener that opens the first item of a group through the view, passing the view's
 * activity and the extra from its page data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.view.ActionView;

public final class ActionItemOpenListener implements android.view.View.OnClickListener {

    public ActionItemOpenListener(ActionView view, ItemGroupInfo group)
    {
        this.view = view;
        this.group = group;
    }

    public final void onClick(View v)
    {
        // The group must hold at least one item, since get(0) throws on an empty list.
        ActionView.openItem(view, ActionView.getActivity(view), (ActionItem)group.items.get(0), ActionView.getPageData(view).extra);
    }
    private ActionView view;
    private ItemGroupInfo group;
}
