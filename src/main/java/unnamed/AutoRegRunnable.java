package unnamed;

final class AutoRegRunnable implements Runnable
{

    AutoRegRunnable(MainTaskOwner owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        ApiClient.debug("ZhuiDebug", "StartUpMonitor:AutoReg_Start");
        new AutoRegisterTask(owner.activity).execute();
        ApiClient.debug("ZhuiDebug", "StartUpMonitor:AutoReg_End");
    }

    private MainTaskOwner owner;
}
