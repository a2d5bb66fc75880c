package unnamed;

import cn.ralrotra.push.TuisongService;

/**
 * TuisongService's thread that receives the push server's messages on the service's socket. Not written yet: the push service
 * ("socket" mode) is joined with its push server; while the mode is "http" nothing starts it.
 */
public final class ConnectionThread extends Thread {

	public ConnectionThread(TuisongService service) {
	}
}
