package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.Iterator;

/**
 * Stand-in for the push server that TuisongService talks to over UDP ("socket" mode), which can't
 * be had: on 127.0.0.1 at the app's push_port, in the layout the service writes (byte lead, short
 * version, short type, short messageId, the 32 bytes of the tsid, int seconds). It records each
 * device that connects (type 1) under "pushDevices" by its tsid, with its time and address; it acks
 * every message a device sends as the app acks (type 3); and it pushes each device, at the address
 * of its last message, each of the shop's articles (the HTTP stand-in's "articles") that the device
 * hasn't acked yet, once it connects and as articles come (it looks each half second), as a type 4
 * whose bytes are the JSON the app reads (NewLastID, NewContent). An article goes once to a
 * connection, until the device acks it; an ack marks the article seen.
 */
public final class Push implements Runnable {

	private final StubServer server;

	private final DatagramSocket socket;

	private short nextId = 1;

	public Push(StubServer server, int port) throws Exception {
		this.server = server;
		this.socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", port));
		this.socket.setSoTimeout(500);
		Thread thread = new Thread(this, "push stand-in");
		thread.setDaemon(true);
		thread.start();
	}

	public void stop() {
		this.socket.close();
	}

	public void run() {
		byte[] buffer = new byte[4096];
		while (!this.socket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				try {
					this.socket.receive(packet);
				} catch (SocketTimeoutException e) {
					packet = null;
				}
				synchronized (this.server) {
					if (packet != null) {
						receive(packet);
					}
					pushArticles();
				}
			} catch (Exception e) {
				if (!this.socket.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	private void receive(DatagramPacket packet) throws Exception {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.getData(), 0, packet.getLength()));
		in.readByte();
		short version = in.readShort();
		short type = in.readShort();
		short id = in.readShort();
		byte[] tsidBytes = new byte[32];
		in.readFully(tsidBytes);
		String tsid = new String(tsidBytes, "ISO-8859-1");
		int time = in.readInt();
		JSONObject devices = this.server.data.optJSONObject("pushDevices");
		if (devices == null) {
			devices = new JSONObject();
			this.server.data.put("pushDevices", devices);
		}
		JSONObject device = devices.optJSONObject(tsid);
		if (type == 3) {
			// the device got a push: its article is seen
			if (device != null && device.getJSONObject("Sent").has(String.valueOf(id))) {
				long article = device.getJSONObject("Sent").getLong(String.valueOf(id));
				device.getJSONObject("Sent").remove(String.valueOf(id));
				device.put("LastID", Math.max(article, device.getLong("LastID")));
			}
			return;
		}
		ByteArrayOutputStream ack = new ByteArrayOutputStream();
		header(ack, 3, version, 3, id, tsid, time).writeShort(1);
		ack.write(0);
		send(ack, packet.getSocketAddress());
		if (type == 1) {
			if (device == null) {
				device = new JSONObject().put("LastID", 0);
				devices.put(tsid, device);
			}
			device.put("Time", time).put("Address", packet.getAddress().getHostAddress()).put("Port", packet.getPort()).put("Sent", new JSONObject());
		}
	}

	/**
	 * Sends each recorded device the articles it hasn't acked and this connection hasn't been sent
	 */
	private void pushArticles() throws Exception {
		JSONObject devices = this.server.data.optJSONObject("pushDevices");
		JSONArray articles = this.server.data.getJSONArray("articles");
		if (devices == null) {
			return;
		}
		for (Iterator tsids = devices.keys(); tsids.hasNext();) {
			String tsid = (String) tsids.next();
			JSONObject device = devices.getJSONObject(tsid);
			JSONObject sent = device.getJSONObject("Sent");
			for (int i = 0; i < articles.length(); i++) {
				JSONObject article = articles.getJSONObject(i);
				boolean pending = article.getLong("ID") > device.getLong("LastID");
				for (Iterator ids = sent.keys(); ids.hasNext();) {
					pending &= sent.getLong((String) ids.next()) != article.getLong("ID");
				}
				if (pending) {
					byte[] body = new JSONObject().put("NewLastID", article.getLong("ID")).put("NewContent", article.getString("Content"))
							.toString().getBytes("UTF-8");
					short pushId = this.nextId++;
					sent.put(String.valueOf(pushId), article.getLong("ID"));
					ByteArrayOutputStream push = new ByteArrayOutputStream();
					header(push, 2, 1, 4, pushId, tsid, (int) (System.currentTimeMillis() / 1000L)).writeShort(body.length);
					push.write(body);
					send(push, new InetSocketAddress(device.getString("Address"), device.getInt("Port")));
				}
			}
		}
	}

	private static DataOutputStream header(ByteArrayOutputStream bytes, int lead, int version, int type, short id, String tsid, int time)
			throws Exception {
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(lead);
		out.writeShort(version);
		out.writeShort(type);
		out.writeShort(id);
		out.writeBytes(tsid);
		out.writeInt(time);
		return out;
	}

	private void send(ByteArrayOutputStream bytes, SocketAddress to) throws Exception {
		byte[] message = bytes.toByteArray();
		this.socket.send(new DatagramPacket(message, message.length, to));
	}
}
