package unnamed;

final class OpenItemsRunnable implements Runnable
{

    OpenItemsRunnable(MainTaskOwner mainactivity, ItemGroup scrollviewitems)
    {
        owner = mainactivity;
        list = scrollviewitems;
    }

    public final void run()
    {
        if(list.items.size() > 1)
        {
            ItemGroup list2=new ItemGroup();
            list2.items= list.items;
            InnerItem inneritem = new InnerItem(true, list2, null);
            ActionHandler.open(owner.activity, (ActionItem)list.items.get(0), inneritem);
        } else
        if(list.items.size() == 1)
        {
            ActionHandler.open(owner.activity, (ActionItem)list.items.get(0), null);
        }
    }

    private MainTaskOwner owner;
    private ItemGroup list;
}
