/*
 * Serves every request from one handler. The query string and any form or multipart body are
 * merged into one map, so a body value replaces a query value with the same key. The path's
 * extension is cut off, and the page is routed to image, video, web, HTML or JSON answers. Every
 * route that is given the JSON tree seeded from /seed.json runs inside synchronized (this), so one
 * request at a time changes it; the image and video routes take no lock. An unknown JSON page
 * gives 404, a FileNotFoundException 404 with its message, and any other exception 500.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that keeps
 * its state in memory, seeded from stubs/data/seed.json. It answers the app's URLs
 * (/area/Name.ext?...) with the JSON keys the app's data classes read. Tests and the start run it
 * in-process; `main` runs it alone on the port of the app's setting R.string.server_url.
 */
public final class StubServer implements HttpHandler {

	private final HttpServer http;

	/**
	 * The state: the seed, changed by the requests
	 */
	public final JSONObject data;

	public StubServer(int port) throws Exception {
		InputStream in = StubServer.class.getResourceAsStream("/seed.json");
		this.data = new JSONObject(new String(readAll(in), "UTF-8"));
		this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.http.createContext("/", this);
		this.http.start();
	}

	public void stop() {
		this.http.stop(0);
	}

	/**
	 * Runs the server alone: on the port given, else on the one of the app's setting; beside it the
	 * push stand-in on the setting's push_port.
	 */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : settingPort("server_url[^>]*>http://127\\.0\\.0\\.1:(\\d+)");
		int pushPort = settingPort("push_port\">(\\d+)");
		new Push(new StubServer(port), pushPort);
		System.out.println("Stub server on http://127.0.0.1:" + port + ", push stand-in on udp 127.0.0.1:" + pushPort);
	}

	/**
	 * A port of the app's settings (config.xml): the group of pattern
	 */
	static int settingPort(String pattern) throws Exception {
		String config = new String(Files.readAllBytes(Paths.get("src/main/res/values/config.xml")), "UTF-8");
		Matcher m = Pattern.compile(pattern).matcher(config);
		if (!m.find()) {
			throw new IllegalStateException("config.xml has no " + pattern);
		}
		return Integer.parseInt(m.group(1));
	}

	public void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			if ("POST".equals(exchange.getRequestMethod())) {
				String type = exchange.getRequestHeaders().getFirst("Content-Type");
				byte[] body = readAll(exchange.getRequestBody());
				if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
					query.putAll(parse(new String(body, "UTF-8")));
				} else if (type != null && type.startsWith("multipart/form-data")) {
					Evaluations.parts(type, body, query);
				}
			}
			int dot = path.lastIndexOf('.');
			String page = dot > 0 ? path.substring(0, dot) : path;
			if (page.equals("/utility/ImageShow")) {
				send(exchange, 200, "image/png", Images.show(query));
				return;
			}
			if (path.startsWith("/video/")) {
				send(exchange, 200, "video/mp4", Images.file(path));
				return;
			}
			if (path.startsWith("/web/")) {
				synchronized (this) {
					Pages.web(exchange, this.data, path.substring(5));
				}
				return;
			}
			if (page.equals("/module/Html") || page.equals("/content/Html")) {
				byte[] html;
				synchronized (this) {
					html = page.equals("/module/Html") ? Modules.html(this.data, query) : Pages.html(this.data, query);
				}
				send(exchange, 200, "text/html; charset=utf-8", html);
				return;
			}
			JSONObject reply;
			synchronized (this) {
				reply = answer(page, query);
			}
			if (reply == null) {
				send(exchange, 404, "text/plain", ("Not found: " + path).getBytes("UTF-8"));
			} else {
				send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes("UTF-8"));
			}
		} catch (Exception e) {
			// a file or image the server doesn't have is not found; anything else is the server's fault
			boolean missing = e instanceof FileNotFoundException;
			if (!missing) {
				e.printStackTrace();
			}
			try {
				send(exchange, missing ? 404 : 500, "text/plain", (missing ? e.getMessage() : "Server error: " + e).getBytes("UTF-8"));
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * The reply to one request, null for a path the server doesn't know
	 */
	private JSONObject answer(String path, Map<String, String> q) throws Exception {
		switch (path) {
		case "/action/Result": {
			JSONObject computed = Modules.result(this.data, q);
			computed = computed == null ? Lists.drop(this.data, q) : computed;
			if (computed != null) {
				return computed;
			}
			JSONObject result = this.data.getJSONObject("results").optJSONObject(q.get("ActionID"));
			if (result == null) {
				return status(false, "Unknown action " + q.get("ActionID"));
			}
			return status(true, "").put("Items", result.getJSONArray("Items"));
		}
		case "/module/Page":
			return Modules.page(this.data, q);
		case "/utility/PageStat":
			return Modules.stat(this.data, q);
		case "/content/Page":
			return Pages.page(this.data, q);
		case "/content/Comments":
			return Pages.comments(this.data, q);
		case "/content/List":
			return Lists.list(this.data, q);
		case "/content/HomeConfig":
			return new JSONObject(this.data.getJSONObject("home").toString()).put("StatusInfo", status(true, "").get("StatusInfo"));
		case "/passport/UserRegAuto":
		case "/passport/UserReg":
			return Accounts.register(this.data, q);
		case "/content/Share2ActionItem":
			return Shares.actionItem(this.data, q);
		case "/passport/UserLogin":
			return Accounts.login(this.data, q);
		case "/passport/UserNameEdit":
			return Accounts.rename(this.data, q);
		case "/passport/UserPswEdit":
			return Accounts.changePassword(this.data, q);
		case "/weshop/login/WsUserSendCode":
			return Accounts.sendCode(this.data, q);
		case "/weshop/login/WsUserLoginByPhone":
			return Accounts.loginByPhone(this.data, q);
		case "/weshop/login/WsUserLoginCheck":
			return Accounts.check(this.data, q);
		case "/weshop/user/WsCityList":
			return Receivers.cities(this.data, q);
		case "/weshop/user/WsReceiverList":
			return Receivers.list(this.data, q);
		case "/weshop/user/WsReceiverSave":
			return Receivers.save(this.data, q);
		case "/weshop/user/WsMsgLastList":
			return Messages.lastList(this.data, q);
		case "/weshop/user/WsMsgList":
			return Messages.conversation(this.data, q);
		case "/weshop/user/WsMsgAdd":
			return Messages.send(this.data, q);
		case "/weshop/item/WsItemDetails":
			return ShopItems.details(this.data, q);
		case "/weshop/item/WsUserFavAdd":
		case "/weshop/item/WsUserFavDel":
			return ShopItems.favorite(this.data, q, path.endsWith("Add"));
		case "/weshop/item/WsCommentAdd":
			return ShopItems.comment(this.data, q);
		case "/api/PicUpload":
			return Evaluations.upload(this.data, q);
		case "/weshop/order/WsOrderFinish":
			return Evaluations.finish(this.data, q);
		case "/weshop/item/WsCommentList":
			return Evaluations.comments(this.data, q);
		case "/utility/Update":
			return Options.update(this.data);
		case "/content/NewCheck":
			return Options.newCheck(this.data, q);
		case "/weshop/order/WsShopCartList":
			return Carts.list(this.data, q);
		case "/weshop/order/WsShopCartDel":
			return Carts.delete(this.data, q);
		case "/weshop/order/WsCartConfirm":
			return Carts.confirm(this.data, q);
		case "/weshop/order/WsOrderConfirm":
			return Orders.confirm(this.data, q);
		case "/weshop/order/WsOrderSubmit":
			return Orders.submit(this.data, q);
		case "/weshop/order/WsCartSubmit":
			return Orders.cartSubmit(this.data, q);
		case "/weshop/order/WsPayInfo":
			return Orders.payInfo(this.data, q);
		case "/weshop/order/WsOrderList":
			return Orders.list(this.data, q);
		case "/weshop/order/WsOrderDetail":
			return Orders.detail(this.data, q);
		case "/weshop/order/WsOrderLogistic":
			return Orders.logistic(this.data, q);
		case "/weshop/order/WsOrderArgue":
			return Orders.argue(this.data, q);
		case "/content/Notify": {
			String last = q.get("LastID");
			int lastId = last == null || last.length() == 0 ? 0 : Integer.parseInt(last);
			JSONArray items = new JSONArray();
			JSONArray notices = this.data.getJSONArray("notices");
			for (int i = 0; i < notices.length(); i++) {
				if (notices.getJSONObject(i).getInt("NotifyID") > lastId) {
					items.put(notices.getJSONObject(i));
				}
			}
			return status(true, "").put("Items", items);
		}
		default:
			return null;
		}
	}

	/**
	 * A reply holding only its StatusInfo
	 */
	static JSONObject status(boolean success, String message) throws Exception {
		JSONObject info = new JSONObject().put("Status", success ? "1" : "0").put("ReturnCode", message)
				.put("ErrorDetailCode", success ? "0" : "1").put("Version", 1);
		return new JSONObject().put("StatusInfo", info);
	}

	private static Map<String, String> parse(String text) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		if (text != null) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
