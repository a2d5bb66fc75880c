package unnamed;

import cn.ralrotra.push.TuisongService;

/**
 * TuisongService's thread that hands the received messages on. Not written yet: the push service
 * ("socket" mode) is joined with its push server; while the mode is "http" nothing starts it.
 */
public final class PushWorkerThread extends Thread {

	public PushWorkerThread(TuisongService service) {
	}
}
