/*
 * ContentInfo subtype that adds only a fixed serialization version.
 */
package unnamed;

public final class ListItemEntity extends ContentInfo {
	private static final long serialVersionUID = 4928038244174773571L;
}
