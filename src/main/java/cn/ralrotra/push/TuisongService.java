/*
 * A service that talks to a push server over UDP and cannot be bound, since onBind returns null.
 * onCreate derives tsid from the Wi-Fi MAC address and the telephony device id, takes host from
 * the server setting and port from a resource, then starts a ServiceStartTask on its own thread.
 * connect opens a fresh socket, sends a tracked type-1 message and starts a ConnectionThread.
 * sendPacket serializes through buildMessage and sends to ipAddress when set, otherwise to host.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import cn.ralrotra.client2320362.R;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.BitmapCompressor;
import unnamed.ConnectionThread;
import unnamed.PushWorkerThread;
import unnamed.ReceivedMessage;
import unnamed.SentMessage;
import unnamed.ServiceStartTask;

public class TuisongService extends Service {
	private static String tsid;
	private DatagramSocket socket;
	private Random random;
	private TelephonyManager telephonyManager;
	private byte[] ipAddress;
	public static boolean switchRunning = true;
	public static Vector pendingMessages = new Vector();
	/**
	 * Vector methods are synchronized, which matters because other threads reach this list;
	 * buildMessage keeps it at 10 entries or fewer.
	 */
	public static Vector<SentMessage> sentMessages = new Vector();
	/**
	 * Stored in a type-2 record as 0 when enabled and 1 when disabled.
	 */
	public static boolean pushEnabled = true;
	private int retryCount;
	private long lastActiveTime = 0L;
	private boolean isConn = false;

	/**
	 * Both are replaced in onCreate; ipAddress, once set, takes the place of host.
	 */
	private String host = "push.example";
	private int port = 31415;

	public static int setPort(TuisongService service, int port) {
		service.port = port;
		return port;
	}

	public static long setLastActiveTime(TuisongService service, long lastActiveTime) {
		service.lastActiveTime = lastActiveTime;
		return lastActiveTime;
	}

	public static void startConnection(TuisongService service) {
		service.connect();
	}

	public static void sendMessage(TuisongService service, short type, byte[] payload,
			boolean tracked, ReceivedMessage received) {
		service.sendPacket(type, payload, tracked, received);
	}

	public static byte[] setServerAddress(TuisongService service, byte[] ipAddress) {
		service.ipAddress = ipAddress;
		return ipAddress;
	}

	public static void startWorker(TuisongService service) {
		new PushWorkerThread(service).start();
	}

	public static boolean isConnectionReady(TuisongService service) {
		return false;
	}

	public static DatagramSocket getSocket(TuisongService service) {
		return service.socket;
	}

	public static byte[] getServerAddress(TuisongService service) {
		return service.ipAddress;
	}

	public static long getLastActiveTime(TuisongService service) {
		return service.lastActiveTime;
	}

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		Log.d("TuisongService", "onCreate");
		ApiClient.log("TuisongService", "onCreate");
		this.random = new Random();
		String mac = ((WifiManager) getSystemService(WIFI_SERVICE))
				.getConnectionInfo().getMacAddress();
		ApiClient.log("MAC = " + mac);
		this.telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
		ApiClient.log("tm.getDeviceId() = " + this.telephonyManager.getDeviceId());

		// The hash of the MAC address joined with the device id is the identifier written into
		// every non-type-3 message.
		tsid = BitmapCompressor.hash(mac + this.telephonyManager.getDeviceId());

		ApiClient.log("TSID = " + this.telephonyManager.getDeviceId());
		// the push server: the host of the server setting, on the push port beside it
		this.host = Uri.parse(AppConfig.getBaseUrl(this, "")).getHost();
		this.port = getResources().getInteger(R.integer.push_port);
		// Start-up continues off the main thread that runs onCreate.
		new Thread(new ServiceStartTask(this)).start();
	}

	public void onStart(Intent intent, int startId) {
		Log.d("TuisongService", "onStart");
	}

	public void onDestroy() {
		super.onDestroy();
		Log.d("TuisongService", "destroy");
		resetState();
	}

	private void resetState() {
		this.retryCount = 0;
		this.isConn = false;
		switchRunning = false;
	}

	/**
	 * On SocketException, at retryCount 5 or below it sleeps 30 s without retrying; from 6 to 60
	 * it sleeps 5 minutes and calls connect again; above 60 it clears isConn and switchRunning.
	 * The count then rises by one. The sleeps block the caller, so this must not run on the main
	 * thread.
	 */
	private void connect() {
		try {
			resetState();

			this.socket = new DatagramSocket();

			// The first packet on each new socket is a tracked type-1 message with no payload.
			sendPacket((short) 1, null, true, null);
			ApiClient.log("TuisongService", "createConn ok");

			new ConnectionThread(this).start();

		} catch (SocketException e) {
			e.printStackTrace();
			try {
				if ((this.retryCount > 5) && (this.retryCount <= 60)) {
					Thread.sleep(300000L);
					ApiClient.log("TuisongService", "SocketException ResendConn");
					connect();
				} else if (this.retryCount > 60) {
					this.isConn = false;
					switchRunning = false;
				} else {
					Thread.sleep(30000L);
				}
				this.retryCount += 1;
			} catch (InterruptedException e2) {
				e2.printStackTrace();
			}
		}

	}

	private void sendPacket(short type, byte[] payload,
			boolean tracked, ReceivedMessage received) {
		// Type 0 is never sent.
		if (type != 0) {
			byte[] data = buildMessage(type, payload,
					tracked, received);
			try {
				DatagramPacket packet;
				// An explicit ipAddress skips the lookup of host; lookup and send failures are
				// logged and dropped, not thrown.
				if (this.ipAddress == null)
					packet = new DatagramPacket(data,
							data.length, InetAddress.getByName(this.host),
							this.port);
				else
					packet = new DatagramPacket(data,
							data.length,
							InetAddress.getByAddress(this.ipAddress), this.port);

				ApiClient.log("TuisongService", "send msgType = " + type);
				this.socket.send(packet);
			} catch (IOException e) {
				ApiClient.log("TuisongService", "sendMSG error");
				ApiClient.log("TuisongService", "sentMessage.size() = "
						+ sentMessages.size());
				e.printStackTrace();
			}

		}
	}

	// Serializes a message; type 3 echoes the fields of a received message, other types carry this device's id.
	// Returns null if writing fails.
	private byte[] buildMessage(short type, byte[] payload,
			boolean tracked, ReceivedMessage received) {
		SentMessage sent = null;
		byte[] result = null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			// nextInt(32767) gives 0 to 32766, so the id fits a non-negative short.
			short messageId = (short) this.random.nextInt(32767);
			// Type 3 layout: byte 3, short version, short type, short messageId, tsid bytes, int
			// timestamp, short 1, byte 0. received must not be null here.
			if (type == 3) {
				out.writeByte(3);
				out.writeShort(received.version);
				out.writeShort(type);
				out.writeShort(received.messageId);
				out.writeBytes(received.tsid);
				out.writeInt(received.timestamp);
				out.writeShort(1);
				out.writeByte(0);
			} else {
				// Header: byte 2, short 1, type, messageId, tsid bytes, int seconds since the
				// epoch. Only type 4 adds a body, a short length then the payload, so a 5-byte
				// payload adds 7 bytes; it needs a non-null payload. Types other than 1, 2 and 4
				// create no record.
				out.writeByte(2);
				out.writeShort(1);
				out.writeShort(type);
				out.writeShort(messageId);
				// writeBytes writes only the low byte of each char of tsid.
				out.writeBytes(tsid);
				out.writeInt((int) (Calendar.getInstance().getTimeInMillis() / 1000L));
				switch (type) {
				case 1:
					sent = new SentMessage(messageId, type, null);
					break;
				case 2:
					sent = new SentMessage(messageId, type, new byte[] { (byte) (pushEnabled ? 0 : 1) });
					break;
				case 4:
					out.writeShort(payload.length);
					out.write(payload);
					sent = new SentMessage(messageId, type, payload);
				}
			}
			// Once 10 records are held, new ones are not added.
			if (tracked) {
				if (sentMessages.size() < 10)
					sentMessages.add(sent);
				ApiClient.log("TuisongService", "sentMessage.size = "
						+ sentMessages.size());
				ApiClient.log("TuisongService", "addMsg = " + sent.messageId);
			}

			// The bytes are taken before the streams close; on IOException the result stays null.
			result = bytes.toByteArray();
			out.close();
			bytes.close();
		} catch (IOException e) {
			ApiClient.log("TuisongService", "CreateMSG error");
			e.printStackTrace();
		}
		return result;
	}

}
