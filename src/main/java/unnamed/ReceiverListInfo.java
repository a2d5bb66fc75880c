/*
 * Parses a server reply into ReceiverAddress entries from its Receivers array. The list stays
 * empty when the status failed or the array is absent, and it keeps the server's order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The user's receiver addresses (Receivers), as the server lists them
 */
public class ReceiverListInfo extends ApiResponse {

	public ArrayList addresses = new ArrayList();

	public ReceiverListInfo(String text) throws JsonException {
		super(text);
		this.hasData = this.status.success && this.info.has("Receivers");
		JsonArray array = this.hasData ? this.info.getArray("Receivers") : null;
		for (int i = 0; array != null && i < array.list.size(); i++) {
			this.addresses.add(new ReceiverAddress(array.getObject(i)));
		}
	}
}
