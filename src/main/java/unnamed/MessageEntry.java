package unnamed;

/**
 * One conversation of the latest messages: the other user, the last message and how many are
 * unread. The entry of user id 0 is the list's load-more footer.
 */
public final class MessageEntry {

	/**
	 * The other user's UID
	 */
	public long userId;

	public String title = "";

	public int unreadCount;

	/**
	 * The last message
	 */
	public String content = "";

	/**
	 * The last message's date, yyyy-MM-dd HH:mm:ss
	 */
	public String time = "";

	/**
	 * The other user's avatar
	 */
	public String imageId = "";

	public MessageEntry() {
	}

	public MessageEntry(JsonMap object) throws JsonException {
		this.userId = object.getLong("UID");
		this.title = object.getString("Title");
		this.unreadCount = object.getInt("UnreadCount");
		this.content = object.getString("Msg");
		this.time = object.getString("AddDate");
		this.imageId = object.has("Avatar") ? object.getString("Avatar") : "";
	}
}
