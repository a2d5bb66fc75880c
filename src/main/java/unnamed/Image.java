package unnamed;

import java.io.Serializable;

/**
 * 图片
 */
public final class Image implements Serializable {

	private static final long serialVersionUID = 4528733214980371562L;

	/**
	 * 地址: the image's path on the server
	 */
	public String url = "";

	public Image(JsonMap object) throws JsonException {
		this.url = object.has("Url") ? object.getString("Url") : "";
	}
}
