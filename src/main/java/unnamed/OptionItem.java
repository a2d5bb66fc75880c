/*
 * One row of the options list: the text shown and the id that selects its click action.
 */
package unnamed;

import cn.ralrotra.client2320362.OptionListActivity;

public final class OptionItem
{
    String text = "";
    int itemId = 0;
    public OptionItem(OptionListActivity activity, String text, int itemId){
        this.text = text;
        this.itemId = itemId;
    }
}
