package unnamed;

import java.io.Serializable;

/**
 * 分类图片: a category tile of a grid
 */
public class GridImageData implements Serializable {

	private static final long serialVersionUID = -4360311437402236716L;

	public String imageUrl = "";

	/**
	 * The category the tile opens
	 */
	public String categoryId = "";

	public GridImageData() {
	}

	public GridImageData(JsonMap info) throws JsonException {
		this.imageUrl = info.has("ImageUrl") ? info.getString("ImageUrl") : "";
		this.categoryId = info.has("CategoryID") ? info.getString("CategoryID") : "";
	}
}
