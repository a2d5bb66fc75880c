package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;

import cn.ralrotra.push.TuisongService;

/**
 * TuisongService's thread that receives the push server's messages on the service's socket, in the
 * layout the service writes: byte lead, short version, short type, short messageId, the 32 bytes of
 * the tsid, int seconds; a push (type 4) then carries a short length and its bytes. An ack (type 3)
 * answers a tracked message, which is dropped from sentMessages; a push is acked and queued in
 * pendingMessages for PushWorkerThread. It runs until the service stops, then closes the socket.
 */
public final class ConnectionThread extends Thread {

	private final TuisongService service;

	public ConnectionThread(TuisongService service) {
		this.service = service;
	}

	public void run() {
		DatagramSocket socket = TuisongService.getSocket(this.service);
		// connect() stopped the threads of an earlier connection; this one runs until onDestroy
		TuisongService.switchRunning = true;
		TuisongService.startWorker(this.service);
		byte[] buffer = new byte[4096];
		try {
			// wakes each second to see whether the service stopped
			socket.setSoTimeout(1000);
			while (TuisongService.switchRunning) {
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
				try {
					socket.receive(packet);
				} catch (SocketTimeoutException e) {
					continue;
				}
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.getData(), 0, packet.getLength()));
				ReceivedMessage message = new ReceivedMessage();
				in.readByte();
				message.version = in.readShort();
				short type = in.readShort();
				message.messageId = in.readShort();
				byte[] tsid = new byte[32];
				in.readFully(tsid);
				message.tsid = new String(tsid, "ISO-8859-1");
				message.timestamp = in.readInt();
				ApiClient.log("TuisongService", "receive msgType = " + type);
				if (type == 3) {
					// the server's answer to a tracked message
					for (int i = 0; i < TuisongService.sentMessages.size(); i++) {
						if (TuisongService.sentMessages.get(i).messageId == message.messageId) {
							TuisongService.sentMessages.remove(i);
							break;
						}
					}
				} else if (type == 4) {
					byte[] payload = new byte[in.readShort()];
					in.readFully(payload);
					TuisongService.sendMessage(this.service, (short) 3, null, false, message);
					TuisongService.pendingMessages.add(new String(payload, "UTF-8"));
				}
			}
		} catch (IOException e) {
			ApiClient.log("TuisongService", "receive error");
			e.printStackTrace();
		}
		socket.close();
	}
}
