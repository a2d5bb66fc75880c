/*
 * Maps an app comment update's JSON onto ids, the latest id, new content, and the zhui type and
 * id, each defaulting to 0 or an empty string.
 */
package unnamed;

/**
 * 软件评论信息
 */
public final class SoftCommentInfo {
	
	/**
	 * 编号
	 */
	public int scid = 0;
	
	/**
	 * 软件（应用）编号
	 */
	public int softId = 0;
	
	/**
	 * 最近编号
	 */
	public long newLastId = 0;
	
	/**
	 * 新内容
	 */
	public String newContent = "";
	
	/**
	 * 追的类型
	 */
	public int zhuiType = 0;
	
	/**
	 * 追的编号
	 */
	public int zhuiId = 0;
	
	/**
	 * 构造方法
	 */
	public SoftCommentInfo() {
	}
	
	/**
	 * 构造方法
	 */
	public SoftCommentInfo(JsonMap info) throws JsonException {
		// A null info, like the no-argument constructor, keeps the zero and empty initializer
		// values. newLastId is read as a long, while the other ids are ints.
		if (null != info) {
			// 编号
			this.scid = info.has("SCID") ? info.getInt("SCID") : 0;
			
			// 软件（应用）编号
			this.softId = info.has("SoftID") ? info.getInt("SoftID") : 0;
			
			// 最近编号
			this.newLastId = info.has("NewLastID") ? info.getLong("NewLastID") : 0;
			
			// 新内容
			this.newContent = info.has("NewContent") ? info.getString("NewContent") : "";
			
			// 追的类型
			this.zhuiType = info.has("ZhuiType") ? info.getInt("ZhuiType") : 0;
			
			// 追的编号
			this.zhuiId = info.has("ZhuiID") ? info.getInt("ZhuiID") : 0;
		}
	}
}
