package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The stub server's accounts (part of the backend stand-in): each one a user name, a password, the
 * login string the app sends as LoginStr and, once a phone logs in, the phone and the shop's token
 * the app sends as Token. The SMS codes the server would send stay in "smsCodes" by phone.
 */
final class Accounts {

	private static final Random random = new Random();

	/**
	 * The account a request comes from: the one whose key ("LoginStr", or "Token" for the shop's
	 * calls) the request carries; null for none.
	 */
	static JSONObject user(JSONObject data, Map<String, String> q, String key) throws Exception {
		return find(data, key, q.get(key));
	}

	private static JSONObject find(JSONObject data, String key, String value) throws Exception {
		JSONArray accounts = data.getJSONArray("accounts");
		for (int i = 0; value != null && value.length() > 0 && i < accounts.length(); i++) {
			if (value.equals(accounts.getJSONObject(i).optString(key))) {
				return accounts.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * /passport/UserRegAuto: a new anonymous account for the device DevName; /passport/UserReg: one
	 * with the user name u and password p
	 */
	static JSONObject register(JSONObject data, Map<String, String> q) throws Exception {
		JSONArray accounts = data.getJSONArray("accounts");
		String name = q.get("u");
		if (name != null && (name.length() == 0 || q.get("p").length() == 0)) {
			return StubServer.status(false, "Enter a user name and a password");
		}
		if (find(data, "UserName", name) != null) {
			return StubServer.status(false, "The user name " + name + " is taken");
		}
		JSONObject account = new JSONObject().put("UserName", name != null ? name : "user" + (1001 + accounts.length()))
				.put("Password", name != null ? q.get("p") : String.format("%06d", random.nextInt(1000000)))
				.put("LoginStr", UUID.randomUUID().toString()).put("DevName", q.get("DevName"));
		accounts.put(account);
		return StubServer.status(true, "Registered").put("UserName", account.get("UserName")).put("Password", account.get("Password"))
				.put("LoginStr", account.get("LoginStr"));
	}

	/**
	 * /passport/UserLogin: the login string of the account u when p is its password
	 */
	static JSONObject login(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject account = find(data, "UserName", q.get("u"));
		if (account == null || !account.getString("Password").equals(q.get("p"))) {
			return StubServer.status(false, "Wrong user name or password");
		}
		return StubServer.status(true, "Logged in").put("LoginStr", account.get("LoginStr"));
	}

	/**
	 * /passport/UserNameEdit: the user's new name NewUserName, given the password PassWord; the name
	 * takes a new login string
	 */
	static JSONObject rename(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject account = user(data, q, "LoginStr");
		String name = q.get("NewUserName");
		JSONObject refused = refuse(account, q.get("PassWord"));
		if (refused != null) {
			return refused;
		}
		if (name == null || name.trim().length() == 0 || find(data, "UserName", name) != null) {
			return StubServer.status(false, "The user name " + name + " is taken");
		}
		account.put("UserName", name).put("LoginStr", UUID.randomUUID().toString());
		return StubServer.status(true, "User name changed").put("LoginStr", account.get("LoginStr"));
	}

	/**
	 * /passport/UserPswEdit: the user's new password NewPassWord, given the old one OldPassWord
	 */
	static JSONObject changePassword(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject account = user(data, q, "LoginStr");
		JSONObject refused = refuse(account, q.get("OldPassWord"));
		String password = q.get("NewPassWord");
		if (refused != null || password == null || password.length() == 0) {
			return refused != null ? refused : StubServer.status(false, "Enter a new password");
		}
		account.put("Password", password);
		return StubServer.status(true, "Password changed");
	}

	/**
	 * The refusal of a change to account with the password given, null when allowed
	 */
	private static JSONObject refuse(JSONObject account, String password) throws Exception {
		if (account == null) {
			return StubServer.status(false, "Please log in");
		}
		return account.getString("Password").equals(password) ? null : StubServer.status(false, "Wrong password");
	}

	/**
	 * /weshop/login/WsUserSendCode: a new code for the phone, kept where an SMS would take it
	 */
	static JSONObject sendCode(JSONObject data, Map<String, String> q) throws Exception {
		String phone = q.get("phone");
		if (phone == null || !phone.matches("\\d{6,15}")) {
			return StubServer.status(false, "Enter a mobile number");
		}
		String code = String.format("%04d", random.nextInt(10000));
		data.getJSONObject("smsCodes").put(phone, code);
		System.out.println("SMS to " + phone + ": " + code);
		return StubServer.status(true, "The code is on its way");
	}

	/**
	 * /weshop/login/WsUserLoginByPhone: a new token for the phone's account when code is its SMS
	 * code; an unknown phone is bound to the account of the login string
	 */
	static JSONObject loginByPhone(JSONObject data, Map<String, String> q) throws Exception {
		String phone = q.get("phone");
		JSONObject account = find(data, "Phone", phone);
		if (account == null) {
			account = user(data, q, "LoginStr");
		}
		if (account == null || !data.getJSONObject("smsCodes").optString(phone, "-").equals(q.get("code"))) {
			return StubServer.status(false, "Wrong code");
		}
		data.getJSONObject("smsCodes").remove(phone);
		account.put("Phone", phone).put("Token", UUID.randomUUID().toString());
		return StubServer.status(true, "Logged in as " + account.getString("UserName")).put("Token", account.get("Token"));
	}

	/**
	 * /weshop/login/WsUserLoginCheck: the token's account, with the filters of the preset lists
	 */
	static JSONObject check(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject account = user(data, q, "Token");
		if (account == null) {
			return StubServer.status(false, "Please log in with your mobile number");
		}
		JSONObject presets = data.getJSONObject("loginPresets");
		return StubServer.status(true, "").put("Token", account.get("Token")).put("PresetFirst", presets.get("PresetFirst"))
				.put("PresetSecond", presets.get("PresetSecond"));
	}
}
