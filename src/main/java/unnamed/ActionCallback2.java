/*
 * Callback that, when its action fires, makes the view's activity navigate to the group's target,
 * passing null as the second argument.
 */
package unnamed;

import cn.ralrotra.client2320362.view.ActionView;

public final class ActionCallback2 implements unnamed.ActionCallback {

    public ActionCallback2(ActionView view, ItemGroupInfo group)
    {
        this.view = view;
        this.group = group;
    }

    public final void onAction()
    {
        ActionView.getActivity(view).navigate(group.target, null);
    }

    private ActionView view;
    private ItemGroupInfo group;
}
