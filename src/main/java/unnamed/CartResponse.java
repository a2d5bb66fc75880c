package unnamed;

/**
 * The reply to a cart item's delete: its status alone
 */
public final class CartResponse extends ApiResponse {

	public CartResponse(String text) throws JsonException {
		super(text);
	}
}
