package cn.ralrotra.client2320362.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2320362.BaseActivity;
import cn.ralrotra.client2320362.R;

import java.util.ArrayList;

import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.CityResultHandler;

/**
 * One level of the city selector (type 200005): level 0 the provinces, 1 a province's cities, 2 a
 * city's districts, the levels above as breadcrumb rows on top ("cityListInfo"). "preCity" is the
 * path picked so far.
 */
public class WeShopSelectCityView extends LinearLayout {

	private BaseActivity activity;

	private int level;

	private ArrayList preCities;

	private ProgressDialog progressDialog;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		Intent intent = activity.getIntent();
		this.level = intent.getIntExtra("level", 0);
		// level 0 has no path
		this.preCities = intent.hasExtra("preCity") ? intent.getParcelableArrayListExtra("preCity") : new ArrayList();
		this.progressDialog = new ProgressDialog(activity);
		ListView list = new ListView(activity);
		list.setAdapter(new CityListAdapter(this, activity, ((CityListResponse) intent.getSerializableExtra("cityListInfo")).cities));
		addView(list);
		activity.addListener(new CityResultHandler(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}

	public static ProgressDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
