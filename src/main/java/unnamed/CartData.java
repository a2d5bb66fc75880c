package unnamed;

import java.util.ArrayList;

/**
 * The cart or the checkout as the server hands it: the shops' items and, for the checkout, the
 * receivers, the note and the address bar
 */
public final class CartData extends ApiResponse {

	/**
	 * The title
	 */
	public String b = "";

	/**
	 * The note to the seller, as the server suggests it
	 */
	public String c = "";

	/**
	 * Shows the address bar
	 */
	public boolean d;

	/**
	 * Has receivers
	 */
	public boolean e;

	/**
	 * The user's receivers (ReceiverAddress)
	 */
	public ArrayList h = new ArrayList();

	/**
	 * The shops (CartGroup)
	 */
	public ArrayList i = new ArrayList();

	/**
	 * The cart's checkout, for the checked items
	 */
	public ActionItem checkout;

	public CartData(String text) throws JsonException {
		super(text);
		if (this.status.success) {
			this.b = this.info.has("Title") ? this.info.getString("Title") : "";
			this.c = this.info.has("Note") ? this.info.getString("Note") : "";
			this.d = this.info.has("ShowAddress") && this.info.getBoolean("ShowAddress");
			JsonArray receivers = this.info.has("Receivers") ? this.info.getArray("Receivers") : null;
			for (int n = 0; receivers != null && n < receivers.list.size(); n++) {
				this.h.add(new ReceiverAddress(receivers.getObject(n)));
			}
			this.e = this.h.size() > 0;
			JsonArray groups = this.info.getArray("Groups");
			for (int n = 0; n < groups.list.size(); n++) {
				this.i.add(new CartGroup(groups.getObject(n)));
			}
			this.checkout = this.info.has("Checkout") ? new ActionItem(this.info.getObject("Checkout")) : null;
		}
	}
}
