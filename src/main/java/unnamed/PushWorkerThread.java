package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import cn.ralrotra.push.TuisongService;

/**
 * TuisongService's thread that hands the received pushes on: each is the JSON of a SoftCommentInfo,
 * notified as the new-content check notifies it (a tap opens AlarmAlert). It ends with the
 * connection.
 */
public final class PushWorkerThread extends Thread {

	private final TuisongService service;

	public PushWorkerThread(TuisongService service) {
		this.service = service;
	}

	public void run() {
		NotificationManager manager = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
		while (TuisongService.switchRunning && !TuisongService.getSocket(this.service).isClosed()) {
			if (TuisongService.pendingMessages.isEmpty()) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					return;
				}
				continue;
			}
			String push = (String) TuisongService.pendingMessages.remove(0);
			try {
				boolean isVibrate = this.service.getSharedPreferences("cn.ralrotra.client2320362_preferences", Context.MODE_PRIVATE).getBoolean("vibrate", false);
				NewContentCheckThread.showNotification(this.service, manager, new SoftCommentInfo(new JsonMap(push)), isVibrate);
			} catch (JsonException e) {
				ApiClient.log("TuisongService", "push error: " + push);
			}
		}
	}
}
