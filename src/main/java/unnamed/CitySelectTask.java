package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Fetches the children of the tapped city, then opens the next city level or shows a no-data or
 * error dialog.
 */
final class CitySelectTask implements Runnable
{	
	CitySelectTask(CityClickListener holder)
	{
		this.holder = holder;
	}
	
	private CityClickListener holder;
	@Override
	public final void run()
	{
		try
		{
			final CityListResponse response = ApiClient.fetchCities(WeShopSelectCityView.getActivity(holder.adapter.view
				), ((CityItem) holder.adapter.cities.get(holder.position
				)).id);
			
			if (response.status.success)
			{
				if (response.hasChildren)
				{
					WeShopSelectCityView.getPreCities(holder.adapter.view).add(
						holder.adapter.cities.get(holder.position));
					Intent intent = new Intent(WeShopSelectCityView.getActivity(holder.adapter
						.view), BaseActivity.class);
					Bundle bundle = new Bundle();
					// Example: path [A] with B tapped gives a list starting A, B and a "preCity"
					// of [A, B], while the view's own list returns to [A].
					response.cities
						.addAll(0, WeShopSelectCityView.getPreCities(holder.adapter.view));
					bundle.putSerializable("cityListInfo", response);
					bundle.putInt("level", WeShopSelectCityView.getLevel(holder.adapter.view
						) + 1);
					bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView
						.getPreCities(holder.adapter.view).clone());
					WeShopSelectCityView.getPreCities(holder.adapter.view).remove(
						WeShopSelectCityView.getPreCities(holder.adapter.view).size() - 1);
					intent.putExtras(bundle);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 200005;
					intent.putExtra("ActionItem", actionItem);
					WeShopSelectCityView.getActivity(holder.adapter.view).startActivityForResult(
						intent, 60234);
				}
				else
				{
					// dialogs are made on the UI thread: this task runs on a worker
					WeShopSelectCityView.getActivity(holder.adapter.view).runOnUiThread(new Runnable() { public void run() {
					new AlertDialog.Builder(WeShopSelectCityView.getActivity(holder.adapter.view
						)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(
						R.string.no_sub_areas).setNeutralButton(R.string.dialog_close, new CityNoDataDismissListener(
						CitySelectTask.this)).show();
					}});
				}
			}
			else
			{
				WeShopSelectCityView.getActivity(holder.adapter.view).runOnUiThread(new Runnable() { public void run() {
				new AlertDialog.Builder(WeShopSelectCityView.getActivity(holder.adapter.view
					)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(
					response.status.returnCode).setNeutralButton(R.string.dialog_close,
					new CityErrorDismissListener(CitySelectTask.this)).show();
				}});
			}
			
			// Dismissed on every outcome; the catch below dismisses it too.
			WeShopSelectCityView.getProgressDialog(holder.adapter.view).dismiss();
			
		}
		
		catch (Exception ex)
		{
			WeShopSelectCityView.getProgressDialog(holder.adapter.view).dismiss();
			ex.printStackTrace();
			ActionHandler.showError(WeShopSelectCityView.getActivity(holder.adapter.view), ex.getMessage(), null);
		}
		
	}
	
}
