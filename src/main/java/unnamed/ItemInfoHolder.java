/*
 * Holds two strings; the constructor takes the order view but keeps nothing.
 */
package unnamed;

import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

public final class ItemInfoHolder
{
	public String first;
	public String second;
	
	public ItemInfoHolder(WeShopOrderSubmitView view)
	{
	}
}
