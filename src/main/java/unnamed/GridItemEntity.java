/*
 * GridImageData subtype that adds only a fixed serialization version.
 */
package unnamed;

public final class GridItemEntity extends GridImageData {

	private static final long serialVersionUID = 6743961097064079874L;

}
