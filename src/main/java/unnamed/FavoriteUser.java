package unnamed;

import java.io.Serializable;

/**
 * 收藏用户: a user who favourited a shop item (UserFav)
 */
public final class FavoriteUser implements Serializable {

	private static final long serialVersionUID = 6671839214505732210L;

	public long userId;

	public String avatarUrl;

	FavoriteUser(JsonMap object) throws JsonException {
		this.userId = object.getLong("UID");
		this.avatarUrl = object.getString("Avatar");
	}
}
