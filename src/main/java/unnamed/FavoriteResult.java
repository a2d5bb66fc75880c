/*
 * Parses a favorite-action reply into the user's favorite record and the status, either from a
 * parsed map or from raw JSON text.
 */
package unnamed;

import java.io.Serializable;

/**
 * 收藏结果
 */
public final class FavoriteResult implements Serializable {
	
	private static final long serialVersionUID = 1414503536928340162L;
	
	/**
	 * 用户收藏
	 */
	public FavoriteUser userFav;
	
	/**
	 * 状态信息
	 */
	public StatusInfo statusInfo;
	
	/**
	 * 构造方法
	 * @param object JSON对象
	 */
	public FavoriteResult(JsonMap object) throws JsonException {
		// A null map leaves both fields null; each field is also null when its own key is missing.
		if (null != object) {
			this.userFav = object.has("UserFav") ? new FavoriteUser(object.getObject("UserFav")) : null;
			this.statusInfo = object.has("StatusInfo") ? new StatusInfo(object.getObject("StatusInfo")) : null;
		}
	}

	/**
	 * @param text the reply's JSON text
	 */
	public FavoriteResult(String text) throws JsonException {
		this(new JsonMap(text));
	}
}
