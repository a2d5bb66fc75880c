/*
 * Copies a JSONArray's values into list once. getObject wraps an element only when it is a JSON
 * object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * JSON数组: its values in list, objects read by index
 */
public final class JsonArray {

	public final ArrayList list = new ArrayList();

	JsonArray(JSONArray array) {
		for (int i = 0; i < array.length(); i++) {
			this.list.add(array.opt(i));
		}
	}

	public JsonMap getObject(int index) throws JsonException {
		Object value = this.list.get(index);
		// Also false for a null element; an index out of range throws from list.get instead.
		if (!(value instanceof JSONObject)) {
			throw new JsonException("Item " + index + " is not an object");
		}
		return new JsonMap((JSONObject) value);
	}
}
