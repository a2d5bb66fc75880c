/*
 * Submits the order from a worker thread. It gathers quantity, item, sku, remark, receiver, order
 * identity and delivery type from the view into one request URL and sends it. It then reports the
 * server's error, opens payment, or opens the confirmation screen. The loading dialog is dismissed
 * once the request returns or throws.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.WeShopPayActivity;
import cn.ralrotra.client2320362.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitTask implements Runnable
{
	OrderSubmitTask(SubmitOrderClickListener owner)
	{
		this.owner = owner;
	}
	
	final SubmitOrderClickListener owner;
	@Override
	public final void run()
	{
		try
		{
			// The stored remark is replaced by the field's text only when this check passes; when
			// it fails, the remark already on the view is sent.
			if (!WeShopOrderSubmitView.getRemarkView(owner.view).getText().equals(""))
			{
				WeShopOrderSubmitView.setRemark(owner.view, WeShopOrderSubmitView.getRemarkView(
					owner.view).getText().toString());
			}
			
			BaseActivity activity = WeShopOrderSubmitView.getActivity(owner.view);
			int quantity = WeShopOrderSubmitView.getOrder(owner.view).quantity;
			long itemId = WeShopOrderSubmitView.getOrder(owner.view).itemId;
			long skuId = WeShopOrderSubmitView.getOrder(owner.view).skuId;
			String comment = WeShopOrderSubmitView.getRemark(owner.view);
			long receiverId = WeShopOrderSubmitView.getReceiverId(owner.view);
			String orderIdentity = WeShopOrderSubmitView.getOrderInfo(owner.view).orderIdentity;
			String deliver = WeShopOrderSubmitView.getDeliverType(owner.view);
			// Only the remark is URL-encoded; every other value goes into the query string as is,
			// followed by the app's common parameters.
			String url =
				("" + (AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderSubmit.")
					+ AppConfig.extension)
					+ "?BuyCount="
					+ quantity
					+ "&ItemId="
					+ itemId
					+ "&SkuId="
					+ skuId
					+ "&BuyComment="
					+ URLEncoder.encode(comment)
					+ "&ReceiverId="
					+ receiverId
					+ "&OrderIdentity="
					+ orderIdentity
					+ "&deliver="
					+ deliver
					+ AppConfig.getCommonParams(activity);
			
			HttpResult result =
				new HttpResult(HttpClient.request(activity, url, 0, true, false));
			// Dismissed before branching, so each outcome below runs with the dialog already
			// closed.
			WeShopOrderSubmitView.getLoadingDialog(owner.view).dismiss();
			
			if (!result.status.success)
			{
				WeShopOrderSubmitView.getHandler(owner.view).post(
					new OrderSubmitResultPoster(this, result));
			}
			else if (result.needPay)
			{
				// The first order item's seller id goes out as toUID, together with the tid
				// returned by the request.
				Intent iPay = new Intent(WeShopOrderSubmitView.getActivity(owner.view),
					WeShopPayActivity.class);
				iPay.putExtra("toUID", ((OrderItem2) WeShopOrderSubmitView.getOrderInfo(
					owner.view).items.get(0)).sellerId);
				iPay.putExtra("TID", result.tid);
				WeShopOrderSubmitView.getActivity(owner.view).startActivityForResult(iPay, 60234);
			}
			else
			{
				Intent intent = new Intent(WeShopOrderSubmitView.getActivity(owner.view),
					BaseActivity.class);
				// When no payment is needed, type 200003 opens the confirmation screen with buyok
				// set and the first item's buyer id as toUID.
				ActionItem iBack = new ActionItem();
				iBack.type = 200003;
				intent.putExtra("buyok", true);
				intent.putExtra("toUID",
					((OrderItem2) WeShopOrderSubmitView.getOrderInfo(owner.view).items.get(0)).buyerId);
				intent.putExtra("ActionItem", iBack);
				WeShopOrderSubmitView.getActivity(owner.view).startActivityForResult(intent, 60234);
			}
			
		}
		
		catch (Exception e)
		{
			WeShopOrderSubmitView.getLoadingDialog(owner.view).dismiss();
			e.printStackTrace();
			// the order was not placed: its failure is shown as a refusal is
			ActionHandler.showError(WeShopOrderSubmitView.getActivity(owner.view), e.getMessage(), null);
		}
		
	}
	
}
