package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 微博列表: one page of a post's comments or reposts
 */
public final class TweetList implements Serializable {

	private static final long serialVersionUID = -2208531712040925410L;

	/**
	 * 项目 (Tweet)
	 */
	public ArrayList items = new ArrayList();

	/**
	 * 下一页: there when another page follows, else null
	 */
	public PageInfo nextPage;

	public TweetList(JsonMap object) throws JsonException {
		if (object.has("Items")) {
			JsonArray array = object.getArray("Items");
			for (int i = 0; i < array.list.size(); i++) {
				this.items.add(new Tweet(array.getObject(i)));
			}
		}
		this.nextPage = object.has("NextPage") ? new PageInfo(object.getObject("NextPage")) : null;
	}
}
