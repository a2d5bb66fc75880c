/*
 * Finishes a cart delete once the row has faded out. It removes the item from the cart list,
 * removes a group header left empty, and re-checks a header whose remaining items are all checked.
 * It then takes a checked item's price off the total, refreshes the list and rebuilds checkStates
 * from the items' flags. Last, it either shows the empty-cart panel or updates the check-all
 * image. Entries with a null price act as group headers; the items after one, up to the next, form
 * its group.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopCartView;

final class RemoveItemAnimationListener
  implements Animation.AnimationListener
{
  private FadeOutRunnable runnable;

  RemoveItemAnimationListener(FadeOutRunnable runnable)
  {
    this.runnable = runnable;
  }

  public final void onAnimationStart(Animation animation)
  {
  }

  public final void onAnimationEnd(Animation animation)
  {
    // Removing first shifts later entries up, so position now holds the entry that followed the
    // deleted one.
    runnable.deleter.listener.owner.cart.items.remove(runnable.deleter
        .listener.owner.position);
    // A group header left without items is removed as well
    if ((runnable.deleter.listener.owner.position == runnable.deleter.listener.owner.cart.items
        .size())
        && (((CartItem2) runnable.deleter.listener.owner.cart.items
            .get(runnable.deleter.listener.owner.position - 1)).price == null)) 
    {
      // Case one: the deleted item was last in the list and the entry before it is a header. For
      // example, [H, A] minus A leaves [H], which becomes [].
      runnable.deleter.listener.owner.cart.items.remove(runnable.deleter
          .listener.owner.position - 1);
    } 
    else if ((runnable.deleter.listener.owner.position < runnable.deleter.listener.owner.cart.items
        .size()
        - 1)
        && (((CartItem2) runnable.deleter.listener.owner.cart.items
            .get(runnable.deleter.listener.owner.position - 1)).price == null)
        && (((CartItem2) runnable.deleter.listener.owner.cart.items
            .get(runnable.deleter.listener.owner.position)).price == null)) {
      // Case two: headers sit on both sides of the gap, as in [H1, A, H2, B] minus A, so H1 at
      // position - 1 is removed, leaving [H2, B].
      runnable.deleter.listener.owner.cart.items.remove(runnable.deleter
          .listener.owner.position - 1);
    } 
    else 
    {
      // Check the group header again when all its remaining items are checked
      boolean allItemGroupChecked;
        
      // Scan the remaining group members from position up to the next header; an unchecked one
      // clears the flag. With nothing after position, the group counts as all checked.
      if (runnable.deleter.listener.owner.position != runnable.deleter.listener.owner.cart.items
          .size()) {
        
        int i;
        for (allItemGroupChecked = true, i = runnable.deleter.listener.owner.position; i < runnable.deleter.listener.owner.cart.items 
            .size(); i++) {
          
          if (((CartItem2) runnable.deleter.listener.owner.cart.items.get(i)).price == null) {
            break;    
          }
          else if (((CartItem2) runnable.deleter.listener.owner.cart.items
              .get(i)).price != null
              && (((CartItem2) runnable.deleter.listener.owner.cart.items
                .get(i)).checked))
          {
            allItemGroupChecked = 
                allItemGroupChecked || ((CartItem2) runnable.deleter.listener.owner.cart.items.get(i)).checked;
          } 
          else {
            allItemGroupChecked = false;
            break;
          }
        } 
        
        
      } 
      else {
        allItemGroupChecked = true;
      }
       
      boolean findGoodItem;
      findGoodItem = true;
      
      int preIdx;
      // Walk back from position - 1. Checked items are passed over, an unchecked one ends the walk
      // with false, and a header ends it with true, leaving preIdx on that header.
      for (preIdx = runnable.deleter.listener.owner.position - 1; preIdx >= 0; preIdx--) 
      {
        if ((((CartItem2) runnable.deleter.listener.owner.cart.items
            .get(preIdx)).checked)
            && (((CartItem2) runnable.deleter.listener.owner.cart.items
                .get(preIdx)).price != null)) 
        {
            findGoodItem = true;
        } 
        else if ((!((CartItem2) runnable.deleter.listener.owner.cart.items
            .get(preIdx)).checked)
            && (((CartItem2) runnable.deleter.listener.owner.cart.items
                .get(preIdx)).price != null)) 
        {
            findGoodItem = false;
          break;
        } 
        else if (((CartItem2) runnable.deleter.listener.owner.cart.items
            .get(preIdx)).price == null) {
          findGoodItem = true;
          break;
        }
      } 
      
      if ((findGoodItem) && (allItemGroupChecked))
      {   
          // Example: [H, A(checked), B, C(checked)] minus unchecked B gives [H, A, C]. C is
          // checked and the walk back reaches H at index 0, so H is checked.
          if (preIdx >= 0)
          {
            runnable.deleter.listener.owner.cart.view.checkStates.put(
                preIdx, true);
            ((CartItem2) runnable.deleter.listener.owner.cart.items
                .get(preIdx)).checked = true;
          }
        
      } 
    }
    // A checked item was counted in the total, so its price times quantity is subtracted and the
    // label redrawn. For example, "12.50" times 2 takes off 25.0.
    if (runnable.deleter.listener.owner.item.checked)
    {
      WeShopCartView.setTotal(runnable.deleter.listener.owner.cart.view, 
          Double.valueOf(
          WeShopCartView.getTotal(runnable.deleter.listener.owner.cart.view).doubleValue() - 
          Double.parseDouble(runnable.deleter.listener.owner.item.price.price) * 
          runnable.deleter.listener.owner.item.quantity));
          
      WeShopCartView.getTotalText(runnable.deleter.listener.owner.cart.view).setText(
          BitmapCompressor.formatPrice(
          Math.abs(WeShopCartView.getTotal(runnable.deleter.listener.owner.cart.view).doubleValue()))
          + "");
    }
    

    WeShopCartView.refreshList(runnable.deleter.listener.owner.cart.view, 
        runnable.deleter.listener.owner.cart.items);
        
    // Indexes shifted with the removal, so the map is cleared and refilled with one entry per item
    // from its checked flag.
    runnable.deleter.listener.owner.cart.view.checkStates.clear();
    
    int check_idx = 0;
    for (check_idx = 0;check_idx < runnable.deleter.listener.owner.cart.items.size(); check_idx++) 
    {       
      if (((CartItem2) runnable.deleter.listener.owner.cart.items
          .get(check_idx)).checked) 
        runnable.deleter.listener.owner.cart.view.checkStates.put(
            check_idx, true);
      else {
        runnable.deleter.listener.owner.cart.view.checkStates.put(
            check_idx, false);
      }
    }

    // An empty cart hides the list and both bars and shows the empty panel instead.
    if (runnable.deleter.listener.owner.cart.items.size() == 0) {
      runnable.deleter.listener.owner.cart.view.findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
      runnable.deleter.listener.owner.cart.view.findViewById(R.id.cart_list_panel).setVisibility(View.GONE);
      runnable.deleter.listener.owner.cart.view.findViewById(R.id.cart_top_bar).setVisibility(View.GONE);
      runnable.deleter.listener.owner.cart.view.findViewById(R.id.cart_bottom_bar).setVisibility(View.GONE);
    } 
    else if (WeShopCartView.isAllChecked(runnable.deleter.listener.owner.cart.view)) 
    {
      // Otherwise the check-all image is set on only when every entry is checked; it is not set
      // off here.
      WeShopCartView.getCheckAllImage(runnable.deleter.listener.owner.cart.view).setImageDrawable(
          runnable.deleter.listener.owner.cart.activity
              .getResources().getDrawable(
              R.drawable.check_all_on));
    }
    
    
    WeShopCartView.getAdapter(runnable.deleter.listener.owner.cart.view).notifyDataSetChanged();
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }
}
