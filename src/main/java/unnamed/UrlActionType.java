package unnamed;

/**
 * What a link in a page asks for, beside loading it (UrlResult.actionType)
 */
public enum UrlActionType {
	NONE,
	/**
	 * 操作: the page's action item, its index in actionParam
	 */
	ACTION,
	/**
	 * 操作组: a group of the home menu's actions, its index in actionParam
	 */
	ACTIONGROUP
}
