package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物流信息: an order's traces (Traces, LogisticsTrace), the newest first
 */
public final class LogisticInfo implements Serializable {

	public ArrayList traces = new ArrayList();

	public LogisticInfo(JsonMap object) throws JsonException {
		JsonArray array = object.getArray("Traces");
		for (int i = 0; i < array.list.size(); i++) {
			this.traces.add(new LogisticsTrace(array.getObject(i)));
		}
	}
}
