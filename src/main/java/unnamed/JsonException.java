/*
 * The checked exception JsonMap and JsonArray throw, carrying org.json's message.
 */
package unnamed;

/**
 * JSON解析异常
 */
public final class JsonException extends Exception {

	private static final long serialVersionUID = 4610523581436725313L;

	public JsonException(String message) {
		super(message);
	}
}
