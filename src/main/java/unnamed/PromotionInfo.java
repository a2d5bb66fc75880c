package unnamed;

import java.io.Serializable;

/**
 * 促销按钮: a button of the commodity page: shown or not, its text, disabled, its style (0 to 2)
 */
public final class PromotionInfo implements Serializable {

	private static final long serialVersionUID = -6023412379140655318L;

	public boolean visible;

	public String text = "";

	public boolean disabled;

	public int style;

	public PromotionInfo(JsonMap object) throws JsonException {
		this.visible = object.has("Visible") ? object.getBoolean("Visible") : true;
		this.text = object.has("Text") ? object.getString("Text") : "";
		this.disabled = object.has("Disabled") ? object.getBoolean("Disabled") : false;
		this.style = object.has("Style") ? object.getInt("Style") : 0;
	}
}
