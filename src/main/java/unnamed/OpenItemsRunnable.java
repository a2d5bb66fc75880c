/*
 * Runnable that opens an item group in the owner's activity. With several items it opens the first
 * with an InnerItem over a new group sharing the same item list. A single item opens alone, and an
 * empty group does nothing.
 */
package unnamed;

final class OpenItemsRunnable implements Runnable
{

    OpenItemsRunnable(MainTaskOwner owner, ItemGroup group)
    {
        this.owner = owner;
        this.group = group;
    }

    public final void run()
    {
        if(group.items.size() > 1)
        {
            ItemGroup innerGroup=new ItemGroup();
            // The list is shared, not copied, so changes to it show in both groups.
            innerGroup.items= group.items;
            InnerItem innerItem = new InnerItem(true, innerGroup, null);
            ActionHandler.open(owner.activity, (ActionItem)group.items.get(0), innerItem);
        } else
        if(group.items.size() == 1)
        {
            ActionHandler.open(owner.activity, (ActionItem)group.items.get(0), null);
        }
    }

    private MainTaskOwner owner;
    private ItemGroup group;
}
