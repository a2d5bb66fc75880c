/*
 * Runnable that colours and shows the main activity's banner, then posts the activity's hide
 * runnable on its handler after the configured delay.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.main;

final class ShowBannerRunnable implements Runnable
{

    ShowBannerRunnable(MainTaskOwner owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
    	main.getBannerView(owner.activity).setBackgroundColor(main.getConfig(owner.activity).banner.color);
        main.getBannerView(owner.activity).setVisibility(View.VISIBLE);
        // The banner icon's click removes this same hide runnable, so the activity's own instance
        // must be posted here.
        main.getHandler(owner.activity).postDelayed(main.getHideBannerRunnable(owner.activity), main.getConfig(owner.activity).banner.delay);
    }

    private MainTaskOwner owner;
}
