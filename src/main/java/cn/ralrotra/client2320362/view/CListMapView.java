package cn.ralrotra.client2320362.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.MapCardActivity;
import cn.ralrotra.client2320362.R;

import com.baidu.mapapi.MapView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentInfo;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;
import unnamed.PageInfo;

/**
 * The map list: the list's places as markers on the map and as rows below it (title and
 * address); a row opens the place's card (MapCardActivity). The map pauses when the page leaves
 * the screen and comes back with the page's restored state.
 */
public class CListMapView extends CListView {

	/**
	 * The map of the map page shown
	 */
	private static MapView mapView;

	public CListMapView(BaseActivity activity, ActionItem item) {
		super(activity, item, R.layout.clist_list);
		setId(R.id.map);
		mapView = new MapView(activity);
		addView(mapView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 3));
		load();
	}

	void show(final PageInfo page) {
		ArrayList rows = new ArrayList();
		for (int i = 0; i < page.contentItems.size(); i++) {
			ContentInfo place = (ContentInfo) page.contentItems.get(i);
			mapView.addMarker(place.latitude, place.longitude, place.title);
			rows.add(place.title + "\n" + place.address);
		}
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter(this.activity, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				activity.startActivity(new Intent(activity, MapCardActivity.class).putExtra("Card", (ContentInfo) page.contentItems.get(position)));
			}
		});
	}

	protected void onDetachedFromWindow() {
		new MapViewPauser(this).pauseMap();
		super.onDetachedFromWindow();
	}

	protected Parcelable onSaveInstanceState() {
		Bundle state = new Bundle();
		state.putParcelable("view", super.onSaveInstanceState());
		return state;
	}

	protected void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(((Bundle) state).getParcelable("view"));
		new MapViewStateRestorer(this).restoreState((Bundle) state);
	}

	public static MapView getMapView() {
		return mapView;
	}
}
