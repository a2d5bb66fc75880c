package unnamed;

import android.os.Handler;

import cn.ralrotra.client2320362.main;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 首页加载: loads the home configuration off the UI thread, then hands the steps of the start
 * (menu, icon, banner, start-up items, registration, notices) to the UI thread.
 */
public final class MainTaskOwner implements Runnable {

	public final main activity;

	public MainTaskOwner(main activity) {
		this.activity = activity;
	}

	public final void run() {
		Handler handler = main.getHandler(this.activity);
		try {
			String url = AppConfig.getBaseUrl(this.activity, "") + "/content/HomeConfig." + AppConfig.extension + "?"
					+ AppConfig.getCommonParams(this.activity);
			HomeConfig config = new HomeConfig(new JsonMap(HttpClient.request(this.activity, url, 0, false, true)));
			if (!config.statusInfo.success) {
				throw new Exception(config.statusInfo.returnCode);
			}
			main.showHome(this.activity, config);
			// the banner shows once the icon is there
			main.getIconLatch(this.activity).await(20, TimeUnit.SECONDS);
			if (config.banner != null) {
				handler.post(new ShowBannerRunnable(this));
			}
			if (config.startGroup >= 0) {
				handler.post(new OpenItemsRunnable(this, (ItemGroup) config.itemGroups.get(config.startGroup)));
			}
			if (config.startItem != null) {
				handler.post(new OpenContentRunnable(this, config.startItem));
			}
			if (main.registered) {
				checkNotices();
			} else {
				handler.post(new AutoRegRunnable(this));
			}
		} catch (Exception e) {
			handler.post(new ErrorDialogRunnable(this, e));
		}
		main.setLoading(this.activity, false);
	}

	/**
	 * Shows the newest of the server's notices that the user has not confirmed yet.
	 */
	public final void checkNotices() {
		try {
			String url = AppConfig.getBaseUrl(this.activity, "") + "/content/Notify." + AppConfig.extension + "?LastID="
					+ main.getSettings(this.activity).get("NotifyLastID") + AppConfig.getCommonParams(this.activity);
			NotifyListResult result = new NotifyListResult(new JsonMap(HttpClient.request(this.activity, url, 0, false, true)));
			if (result.items.size() > 0) {
				NotifyItem notice = (NotifyItem) result.items.get(result.items.size() - 1);
				main.getHandler(this.activity).post(new UpdateDialogRunnable(this, notice.downUrl, notice.notifyText, "" + notice.notifyId,
						new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
			}
		} catch (Exception e) {
			ApiClient.log("Notices not loaded: " + e.getMessage());
		}
	}
}
