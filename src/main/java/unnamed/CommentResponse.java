package unnamed;

/**
 * The reply to a posted comment: its status and, on success, the comment as the server keeps it
 */
public final class CommentResponse extends ApiResponse {

	public CommentItem comment;

	public CommentResponse(String text) throws JsonException {
		super(text);
		this.comment = this.status.success ? new CommentItem(this.info.getObject("Comment")) : null;
	}
}
