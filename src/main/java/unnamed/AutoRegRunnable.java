/*
 * Runnable that starts an auto-registration task for the owner's activity, logging a marker before
 * and after.
 */
package unnamed;

final class AutoRegRunnable implements Runnable
{

    AutoRegRunnable(MainTaskOwner owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        ApiClient.log("ZhuiDebug", "StartUpMonitor:AutoReg_Start");
        // execute() only starts the task, so the end marker is logged before registration
        // finishes.
        new AutoRegisterTask(owner.activity).execute();
        ApiClient.log("ZhuiDebug", "StartUpMonitor:AutoReg_End");
    }

    private MainTaskOwner owner;
}
