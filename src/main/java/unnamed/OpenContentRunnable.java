/*
 * Runnable that, when posted, opens one action item in the owner's activity through ActionHandler
 * with no inner item.
 */
package unnamed;

final class OpenContentRunnable implements Runnable
{

    OpenContentRunnable(MainTaskOwner owner, ActionItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    public final void run()
    {
        ActionHandler.open(owner.activity, item, null);
    }

    private MainTaskOwner owner;
    private ActionItem item;
}
