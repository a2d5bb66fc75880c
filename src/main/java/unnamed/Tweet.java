/*
 * Parses a microblog post from JSON: the author, content segments, image, comment and forward
 * counts, creation time, and a reposted post. The reposted post is parsed recursively as another
 * Tweet, so the recursion goes one level deeper for each nested ReTweet.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 微博信息
 */
public class Tweet implements Serializable {
	
	private static final long serialVersionUID = 6264364247895681070L;
	
	/**
	 * 作者
	 */
	public Author author;
	
	/**
	 * 片段列表
	 */
	public ArrayList segments = new ArrayList();
	
	/**
	 * 内容
	 */
	public String text = "";
	
	/**
	 * 图片
	 */
	public Image image;
	
	/**
	 * 评论数
	 */
	public int commentNumber;
	
	/**
	 * 转发数
	 */
	public int forwardNumber;
	
	/**
	 * 新建于 
	 */
	public String createAt;
	
	/**
	 * 转发的微博
	 */
	public Tweet reTweet;
	
	/**
	 * 构造方法
	 */
	public Tweet() {
	}

	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public Tweet(JsonMap object) throws JsonException {
		// A null object leaves author, image, createAt and reTweet null and both counts 0.
		if (null != object) {
			this.author = object.has("Author") ? new Author(object.getObject("Author")) : null;
			if (object.has("Content")) {
				JsonArray array = object.getArray("Content");
				// Each element becomes one TweetSegment in the array's order; without a Content
				// key, segments stays empty.
				for (int i = 0, size = array.list.size(); i < size; i++) {
					this.segments.add(new TweetSegment(array.getObject(i)));
				}
			}
			
			this.image = object.has("Image") ? new Image(object.getObject("Image")) : null;
			this.commentNumber = object.has("CommentNumber") ? object.getInt("CommentNumber") : 0;
			this.forwardNumber = object.has("ForwardNumber") ? object.getInt("ForwardNumber") : 0;
			this.createAt = object.has("Create_At") ? object.getString("Create_At") : "";
			
			// 转发的微博
			this.reTweet = object.has("ReTweet") ? new Tweet(object.getObject("ReTweet")) : null;
		}
	}
}
