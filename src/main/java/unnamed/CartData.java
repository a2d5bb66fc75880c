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
	public String title = "";

	/**
	 * The note to the seller, as the server suggests it
	 */
	public String noteHint = "";

	/**
	 * Shows the address bar
	 */
	public boolean showAddress;

	/**
	 * Has receivers
	 */
	public boolean hasReceivers;

	/**
	 * The user's receivers (ReceiverAddress)
	 */
	public ArrayList receivers = new ArrayList();

	/**
	 * The shops (CartGroup)
	 */
	public ArrayList groups = new ArrayList();

	/**
	 * The cart's checkout, for the checked items
	 */
	public ActionItem checkout;

	public CartData(String text) throws JsonException {
		super(text);
		if (this.status.success) {
			this.title = this.info.has("Title") ? this.info.getString("Title") : "";
			this.noteHint = this.info.has("Note") ? this.info.getString("Note") : "";
			this.showAddress = this.info.has("ShowAddress") && this.info.getBoolean("ShowAddress");
			JsonArray receivers = this.info.has("Receivers") ? this.info.getArray("Receivers") : null;
			for (int n = 0; receivers != null && n < receivers.list.size(); n++) {
				this.receivers.add(new ReceiverAddress(receivers.getObject(n)));
			}
			this.hasReceivers = this.receivers.size() > 0;
			JsonArray groups = this.info.getArray("Groups");
			for (int n = 0; n < groups.list.size(); n++) {
				this.groups.add(new CartGroup(groups.getObject(n)));
			}
			this.checkout = this.info.has("Checkout") ? new ActionItem(this.info.getObject("Checkout")) : null;
		}
	}
}
