/*
 * Wraps an org.json JSONObject so callers handle one checked JsonException: every getter rethrows
 * the library's JSONException with its message. Nested objects and arrays come back wrapped as
 * JsonMap and JsonArray.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON对象: a reply's object, read by key; a missing key or a wrong type throws JsonException
 */
public final class JsonMap {

	private final JSONObject object;

	public JsonMap(String text) throws JsonException {
		try {
			// Text that is not a JSON object, such as "[]" or "", ends here and is rethrown as
			// JsonException.
			this.object = new JSONObject(text);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	/**
	 * For objects already parsed: getObject and JsonArray.getObject wrap their values without
	 * parsing again.
	 */
	JsonMap(JSONObject object) {
		this.object = object;
	}

	public boolean has(String key) {
		// A key bound to JSON null counts as absent: for {"Tag":null}, has("Tag") is false, so a
		// constructor's has-then-get falls back to its default.
		return this.object.has(key) && !this.object.isNull(key);
	}

	public Object getValue(String key) throws JsonException {
		try {
			return this.object.get(key);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public String getString(String key) throws JsonException {
		try {
			return this.object.getString(key);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public int getInt(String key) throws JsonException {
		try {
			return this.object.getInt(key);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public long getLong(String key) throws JsonException {
		try {
			return this.object.getLong(key);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public boolean getBoolean(String key) throws JsonException {
		try {
			return this.object.getBoolean(key);
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public JsonMap getObject(String key) throws JsonException {
		try {
			return new JsonMap(this.object.getJSONObject(key));
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}

	public JsonArray getArray(String key) throws JsonException {
		try {
			return new JsonArray(this.object.getJSONArray(key));
		} catch (JSONException e) {
			throw new JsonException(e.getMessage());
		}
	}
}
