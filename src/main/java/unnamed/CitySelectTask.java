/*
 * Runs on a worker thread when a city row is picked and fetches that city's children. With
 * children, it opens a deeper picker carrying the path of picks so far; without them, or on a
 * server failure, it shows a notice dialog on the UI thread. The progress dialog is dismissed on
 * every path, including when the fetch throws.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;
import cn.ralrotra.client2320362.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CitySelectTask implements Runnable
{	
	CitySelectTask(CityClickListener owner)
	{
		this.owner = owner;
	}
	
	private CityClickListener owner;
	@Override
	public final void run()
	{
		try
		{
			final CityListResponse response = ApiClient.fetchCities(WeShopSelectCityView.getActivity(owner.adapter.view
				), ((CityItem) owner.adapter.cities.get(owner.position
				)).id);
			
			if (response.status.success)
			{
				if (response.hasChildren)
				{
					// The picked city sits on the view's path list only long enough to build the
					// next screen's data, and is removed again below, so this view's own path
					// stays as it was. Example: with path [P] and picked city C, the bundle gets
					// [P, C] while the view keeps [P].
					WeShopSelectCityView.getPreCities(owner.adapter.view).add(
						owner.adapter.cities.get(owner.position));
					Intent intent = new Intent(WeShopSelectCityView.getActivity(owner.adapter
						.view), BaseActivity.class);
					Bundle bundle = new Bundle();
					// The whole path goes in front of the fetched children, so the next list
					// starts with the cities already chosen.
					response.cities
						.addAll(0, WeShopSelectCityView.getPreCities(owner.adapter.view));
					bundle.putSerializable("cityListInfo", response);
					bundle.putInt("level", WeShopSelectCityView.getLevel(owner.adapter.view
						) + 1);
					// A clone is needed because the shared list is trimmed right after.
					bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView
						.getPreCities(owner.adapter.view).clone());
					WeShopSelectCityView.getPreCities(owner.adapter.view).remove(
						WeShopSelectCityView.getPreCities(owner.adapter.view).size() - 1);
					intent.putExtras(bundle);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 200005;
					intent.putExtra("ActionItem", actionItem);
					WeShopSelectCityView.getActivity(owner.adapter.view).startActivityForResult(
						intent, 60234);
				}
				else
				{
					// dialogs are made on the UI thread: this task runs on a worker
					WeShopSelectCityView.getActivity(owner.adapter.view).runOnUiThread(new Runnable() { public void run() {
					new AlertDialog.Builder(WeShopSelectCityView.getActivity(owner.adapter.view
						)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(
						R.string.no_sub_areas).setNeutralButton(R.string.dialog_close, new CityNoDataDismissListener(
						CitySelectTask.this)).show();
					}});
				}
			}
			else
			{
				WeShopSelectCityView.getActivity(owner.adapter.view).runOnUiThread(new Runnable() { public void run() {
				new AlertDialog.Builder(WeShopSelectCityView.getActivity(owner.adapter.view
					)).setIcon(R.drawable.ic_dialog_notice).setTitle(R.string.dialog_notice).setMessage(
					response.status.returnCode).setNeutralButton(R.string.dialog_close,
					new CityErrorDismissListener(CitySelectTask.this)).show();
				}});
			}
			
			WeShopSelectCityView.getProgressDialog(owner.adapter.view).dismiss();
			
		}
		
		catch (Exception e)
		{
			WeShopSelectCityView.getProgressDialog(owner.adapter.view).dismiss();
			e.printStackTrace();
			ActionHandler.showError(WeShopSelectCityView.getActivity(owner.adapter.view), e.getMessage(), null);
		}
		
	}
	
}
