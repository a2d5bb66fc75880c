package unnamed;

import java.io.Serializable;

/**
 * 历史记录: a page of a content show's history
 */
public final class HistoryEntry implements Serializable {

	private static final long serialVersionUID = -6603931014357858416L;

	public String url;

	/**
	 * The content show's own page, shown from its HTML
	 */
	public boolean content;

	/**
	 * Loaded by the web view from url
	 */
	public boolean loaded;

	public HistoryEntry(String url, boolean content, boolean loaded) {
		this.url = url;
		this.content = content;
		this.loaded = loaded;
	}
}
