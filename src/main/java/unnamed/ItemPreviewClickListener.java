/*
 * Click handler on a message's badge icon that opens a product preview. It looks through the list
 * view's products for one whose id equals the message's itemId, fills the preview image, name and
 * detail, and slides the preview panel down from above the screen. ArrowRotationListener turns the
 * arrow during that animation, and the close button gets a SlideOutClickListener that hides the
 * panel. The adapter field is package-visible because both of those listeners reach the list view
 * and activity through it.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.ralrotra.client2320362.view.WeShopMessageHistroyListView;

final class ItemPreviewClickListener implements View.OnClickListener {
	final MessageHistoryAdapter adapter;

	ItemPreviewClickListener(MessageHistoryAdapter adapter, MessageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	private MessageItem	item;

	@Override
	public final void onClick(View v) {
        // If there is no product list or no matching id, the click does nothing.
        if (WeShopMessageHistroyListView.getProducts(adapter.listView) != null) {
			for (Object o : WeShopMessageHistroyListView.getProducts(adapter.listView)) {
				ProductItem product = (ProductItem) o;
				if (product.id == this.item.itemId) {
					// The image is a square three fifths of the screen width, using integer
					// division. For example, a 1080-pixel screen gives 1080 * 3 / 5 = 648 pixels.
					int imageSize = adapter.activity.screenWidth * 3/5;
					WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().width = imageSize;
					WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().height = imageSize;
					WeShopMessageHistroyListView.getPreviewImage(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);

					(adapter.activity).imageLoader.load(adapter.activity,
							ApiClient.getImageUrl(adapter.activity, product.image, imageSize, imageSize), 
							WeShopMessageHistroyListView.getPreviewImage(adapter.listView), adapter.activity.defaultImage,
							imageSize, imageSize, null, 0);
					
					WeShopMessageHistroyListView.getPreviewName(adapter.listView).setText(product.name);
					WeShopMessageHistroyListView.getPreviewDetail(adapter.listView).setText(product.detail);
					WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).setVisibility(View.VISIBLE);
					
					// The panel starts one screen height above its place and moves down into
					// position over 500 ms.
					TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, -(adapter.activity.screenHeight), 0.0F);
					animation.setAnimationListener(new ArrowRotationListener(this));
					animation.setDuration(500);
					WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).startAnimation(animation);
					
					WeShopMessageHistroyListView.getCloseButton(adapter.listView).setOnClickListener(new SlideOutClickListener(this));
					
					// Only the first product with a matching id is shown.
					break;
				}
			}
        }
	}
}
