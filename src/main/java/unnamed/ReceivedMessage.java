package unnamed;

/**
 * A message from the push server, whose header TuisongService echoes in its ack (type 3)
 */
public final class ReceivedMessage {

	public short version;

	public short messageId;

	public String tsid = "";

	public int timestamp;
}
