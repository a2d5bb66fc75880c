package unnamed;

import java.io.Serializable;

/**
 * 详情: a post with the first page of its comments and reposts, its like and repost actions, and
 * the status item that fetches their further pages ("CObject")
 */
public final class DetailResponse implements Serializable {

	private static final long serialVersionUID = 7311474916094409318L;

	/**
	 * 微博
	 */
	public Tweet detail;

	/**
	 * 评论, 转发
	 */
	public TweetList comments;

	public TweetList reposts;

	/**
	 * 赞, 转发: the like and repost buttons' actions
	 */
	public ActionItem firstAction;

	public ActionItem secondAction;

	/**
	 * 状态项: the post, for the pages of its comments and reposts
	 */
	public StatusItem status;

	public DetailResponse(JsonMap object) throws JsonException {
		this.detail = object.has("Tweet") ? new Tweet(object.getObject("Tweet")) : null;
		this.comments = object.has("Comments") ? new TweetList(object.getObject("Comments")) : null;
		this.reposts = object.has("Reposts") ? new TweetList(object.getObject("Reposts")) : null;
		this.firstAction = object.has("FirstAction") ? new ActionItem(object.getObject("FirstAction")) : null;
		this.secondAction = object.has("SecondAction") ? new ActionItem(object.getObject("SecondAction")) : null;
		this.status = object.has("Status") ? new StatusItem(object.getObject("Status")) : null;
	}
}
