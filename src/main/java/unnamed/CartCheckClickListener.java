/*
 * Handles a tap on a cart row's check mark by flipping the checked state of the tapped entry and
 * the priced entries below it. Each change is written to both the view's checkStates map and the
 * CartItem2 flag, so the two stay in step. The running total moves only by entries whose state
 * really changes. Then the check-all image, the list, the total label and the adapter are
 * refreshed, in that order.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopCartView;

/**
 * Toggles the entry at position and every entry after it with a price, up to the next
 * entry without one. The running total is updated as it goes.
 */
final class CartCheckClickListener
  implements View.OnClickListener
{
  private CartAdapter adapter;
  /**
   * Index into the adapter's items list of the tapped entry.
   */
  private int position;

  CartCheckClickListener(CartAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View v)
  {
    // Branch on the tapped entry's current state; the tapped entry itself never changes the total.
    if (((CartItem2)this.adapter.items.get(this.position)).checked)
    {
    	adapter.view.checkStates.put(position, false);
    	((CartItem2)adapter.items.get(position)).checked = false;
    	
    	int i;
        // Unchecking subtracts each following checked entry's price times quantity; entries
        // already unchecked were taken off the total before.
        for (i = position + 1; (i < this.adapter.getCount()) && (((CartItem2)this.adapter.items.get(i)).price != null); i++) 
        {
        	if (((CartItem2)this.adapter.items.get(i)).checked) {
        	WeShopCartView.setTotal(adapter.view, Double.valueOf(WeShopCartView.getTotal(adapter.view).doubleValue() - Double.parseDouble(((CartItem2)this.adapter.items.get(i)).price.price) * ((CartItem2)this.adapter.items.get(i)).quantity));
        	}
          adapter.view.checkStates.put(i, false);
          ((CartItem2)this.adapter.items.get(i)).checked = false;
        } 
          WeShopCartView.getCheckAllImage(this.adapter.view).setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.check_all_off));

    }
    else
    {
    	  int i;
          adapter.view.checkStates.put(position, true);
          ((CartItem2)adapter.items.get(position)).checked = true;
          
        // Only entries not yet checked are added, so re-checking cannot count one twice: with A
        // (price "10", quantity 2, unchecked) and B already checked, only 20 is added.
        for (i = position + 1; (i < this.adapter.getCount()) && (((CartItem2)this.adapter.items.get(i)).price != null); i++) 
        {
          
          if (!((CartItem2)this.adapter.items.get(i)).checked) {
        	  WeShopCartView.setTotal(this.adapter.view, 
        	          Double.valueOf(WeShopCartView.getTotal(this.adapter.view).doubleValue() + 
        	          Double.parseDouble(((CartItem2)this.adapter.items.get(i)).price.price) * 
        	          ((CartItem2)this.adapter.items.get(i)).quantity));
            
          }
          adapter.view.checkStates.put(i, true);
          ((CartItem2)adapter.items.get(i)).checked = true;
        } 
        // The check-all image turns on only when every entry is checked; unchecking always turns
        // it off.
        if (WeShopCartView.isAllChecked(adapter.view)) {
          WeShopCartView.getCheckAllImage(this.adapter.view).setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.check_all_on));
        }
    } 
    
    
    WeShopCartView.refreshList(this.adapter.view, this.adapter.items);
    // The label shows the magnitude of the total, formatted by formatPrice.
    WeShopCartView.getTotalText(this.adapter.view).setText(
        BitmapCompressor.formatPrice(Math.abs(WeShopCartView.getTotal(this.adapter.view).doubleValue())) + "");
    WeShopCartView.getAdapter(this.adapter.view).notifyDataSetChanged();
  }
}
