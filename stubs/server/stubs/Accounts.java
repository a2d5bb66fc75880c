package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stub server's accounts (part of the backend stand-in): each one a user name, a password and
 * the login string the app sends as LoginStr.
 */
final class Accounts {

	private static final Random random = new Random();

	/**
	 * /passport/UserRegAuto: a new anonymous account for the device DevName
	 */
	static JSONObject register(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray accounts = data.getJSONArray("accounts");
		JSONObject account = new JSONObject().put("UserName", "user" + (1001 + accounts.length()))
				.put("Password", String.format("%06d", random.nextInt(1000000))).put("LoginStr", UUID.randomUUID().toString())
				.put("DevName", q.get("DevName"));
		accounts.put(account);
		return StubServer.status(true, "Registered").put("UserName", account.get("UserName")).put("Password", account.get("Password"))
				.put("LoginStr", account.get("LoginStr"));
	}
}
