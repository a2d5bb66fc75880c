package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The stub server's evaluations (part of the backend stand-in): the picture host's uploads, kept
 * by number with their size and owner ("uploads"); an order's evaluation, with the user's uploaded
 * pictures; a shop item's comments a page at a time. The shop's calls name the user by Token.
 */
final class Evaluations {

	/**
	 * The fields of a multipart/form-data body into q, a file's content as ISO-8859-1 text under
	 * "File"
	 */
	static void parts(String type, byte[] body, Map<String, String> q) throws Exception {
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
		for (String part : new String(body, "ISO-8859-1").split(boundary)) {
			int end = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (end > 0 && name > 0 && name < end) {
				String value = part.substring(end + 4, part.length() - 2);
				boolean file = part.substring(0, end).contains("filename=");
				q.put(file ? "File" : part.substring(name + 6, part.indexOf('"', name + 6)), file ? value : new String(value.getBytes("ISO-8859-1"), "UTF-8"));
			}
		}
	}

	/**
	 * /api/PicUpload (multipart, the picture in its file): the user's picture, kept under the next
	 * number (PicID) with its size; what is not a picture is refused
	 */
	static JSONObject upload(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject user = Accounts.user(data, q, "Token");
		BufferedImage image = q.get("File") == null ? null : ImageIO.read(new ByteArrayInputStream(q.get("File").getBytes("ISO-8859-1")));
		if (user == null || image == null) {
			return user == null ? Receivers.loginFirst() : StubServer.status(false, "This is not a picture");
		}
		JSONArray uploads = data.has("uploads") ? data.getJSONArray("uploads") : new JSONArray();
		data.put("uploads", uploads);
		JSONObject pic = new JSONObject().put("PicID", 501 + uploads.length()).put("W", image.getWidth()).put("H", image.getHeight())
				.put("PicUrl", "/upload/" + (501 + uploads.length()) + ".jpg");
		uploads.put(new JSONObject(pic.toString()).put("UserName", user.getString("UserName")));
		return StubServer.status(true, "").put("Pics", new JSONArray().put(pic));
	}

	/**
	 * /weshop/order/WsOrderFinish?OID=&msg=&PicIds=: the evaluation of the user's paid order OID,
	 * kept with it (Evaluation, PicIds); one an order, with words and the user's own pictures
	 */
	static JSONObject finish(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject order = Orders.order(data, q, "OID");
		String message = q.get("msg") == null ? "" : q.get("msg").trim();
		JSONArray pics = new JSONArray();
		for (String id : q.get("PicIds").split(",")) {
			if (id.length() > 0) {
				pics.put(Integer.parseInt(id));
			}
		}
		String refusal = order.has("StatusInfo") ? null : !order.getBoolean("Paid") ? "This order is not paid yet"
				: order.has("Evaluation") ? "This order is evaluated already" : message.length() == 0 ? "Please write a few words" : null;
		for (int i = 0; refusal == null && i < pics.length(); i++) {
			JSONObject pic = data.has("uploads") ? data.getJSONArray("uploads").optJSONObject(pics.getInt(i) - 501) : null;
			if (pic == null || !pic.getString("UserName").equals(Accounts.user(data, q, "Token").getString("UserName"))) {
				refusal = "A picture was not uploaded";
			}
		}
		if (order.has("StatusInfo") || refusal != null) {
			return refusal == null ? order : StubServer.status(false, refusal);
		}
		order.put("Evaluation", message).put("PicIds", pics);
		return StubServer.status(true, "");
	}

	/**
	 * /weshop/item/WsCommentList?ItemId=&Page=&PageSize=: a page of the item's comments, the newest
	 * first
	 */
	static JSONObject comments(JSONObject data, Map<String, String> q) throws Exception {
		JSONObject item = ShopItems.item(data, q.get("ItemId"));
		if (item == null) {
			return StubServer.status(false, "This item is no longer on sale");
		}
		JSONArray comments = item.getJSONArray("Comments");
		int size = Integer.parseInt(q.get("PageSize"));
		int page = Integer.parseInt(q.get("Page"));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < comments.length() && items.length() < size; i++) {
			items.put(comments.get(i));
		}
		return StubServer.status(true, "").put("Items", items)
				.put("PageInfo", new JSONObject().put("CurrentPage", page).put("TotalPages", Math.max(1, (comments.length() + size - 1) / size)));
	}
}
