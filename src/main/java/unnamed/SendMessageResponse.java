package unnamed;

/**
 * The reply to a sent message: on success the message as the server keeps it (MsgItem)
 */
public final class SendMessageResponse extends ApiResponse {

	public MessageItem entry;

	public SendMessageResponse(String text) throws JsonException {
		super(text);
		if (this.status.success) {
			this.entry = new MessageItem(this.info.getObject("MsgItem"));
		}
	}
}
