package unnamed;

import cn.ralrotra.push.TuisongService;

/**
 * TuisongService's start, off the UI thread: the connection may wait minutes between retries.
 */
public final class ServiceStartTask implements Runnable {

	private final TuisongService service;

	public ServiceStartTask(TuisongService service) {
		this.service = service;
	}

	public void run() {
		TuisongService.startConnection(this.service);
	}
}
