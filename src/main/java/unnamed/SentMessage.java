package unnamed;

/**
 * A message TuisongService sent and keeps track of until it is answered
 */
public final class SentMessage {

	public short messageId;

	public short type;

	public byte[] payload;

	public SentMessage(short messageId, short type, byte[] payload) {
		this.messageId = messageId;
		this.type = type;
		this.payload = payload;
	}
}
