package unnamed;

import java.util.ArrayList;

/**
 * The picture host's reply to an upload: the pictures it keeps (PicInfo); a refusal throws with
 * the host's message, so that the upload counts as failed
 */
public final class UploadResult extends ApiResponse {

	public ArrayList pics = new ArrayList();

	public UploadResult(String text) throws JsonException {
		super(text);
		if (!this.status.success) {
			throw new JsonException(this.status.returnCode);
		}
		JsonArray array = this.info.getArray("Pics");
		for (int i = 0; i < array.list.size(); i++) {
			this.pics.add(new PicInfo(array.getObject(i)));
		}
	}
}
