package unnamed;

final class OpenContentRunnable implements Runnable
{

    OpenContentRunnable(MainTaskOwner mainactivity, ActionItem contenttag)
    {
        owner = mainactivity;
        itemtag = contenttag;
    }

    public final void run()
    {
        ActionHandler.open(owner.activity, itemtag, null);
    }

    private MainTaskOwner owner;
    private ActionItem itemtag;
}
