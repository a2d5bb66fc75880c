package unnamed;

/**
 * 网址结果: what ApiClient.handleUrl made of a link in a page
 */
public final class UrlResult {

	/**
	 * Whether the WebView loads the link itself
	 */
	public Boolean loadInWebView = Boolean.FALSE;

	public UrlActionType actionType = UrlActionType.NONE;

	public String actionParam = "";

	/**
	 * A refresh link: the page is fetched again, with the title and subtitle that the link gives
	 * unless they are ""
	 */
	public boolean refresh;

	public String title = "";

	public String subtitle = "";
}
