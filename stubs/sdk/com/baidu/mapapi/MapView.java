package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu map SDK's map view, a renderer of map tiles that can't be had here: a
 * plain ground on which the markers it is given show as dots with their titles, placed by their
 * latitude and longitude within the area that the markers span. A paused map draws nothing until
 * it is restored.
 */
public class MapView extends View {

	/**
	 * The markers: {latitude, longitude} and title, in pairs
	 */
	public final ArrayList markers = new ArrayList();

	private boolean paused;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xffe8eedc);
	}

	public void addMarker(double latitude, double longitude, String title) {
		this.markers.add(new double[] { latitude, longitude });
		this.markers.add(title);
		invalidate();
	}

	public void onPause() {
		this.paused = true;
	}

	public void onRestoreInstanceState(Bundle state) {
		this.paused = false;
		invalidate();
	}

	protected void onDraw(Canvas canvas) {
		if (this.paused || this.markers.isEmpty()) {
			return;
		}
		double north = -90, south = 90, east = -180, west = 180;
		for (int i = 0; i < this.markers.size(); i += 2) {
			double[] at = (double[]) this.markers.get(i);
			north = Math.max(north, at[0]);
			south = Math.min(south, at[0]);
			east = Math.max(east, at[1]);
			west = Math.min(west, at[1]);
		}
		float width = getWidth() * 0.8f, height = getHeight() * 0.8f;
		for (int i = 0; i < this.markers.size(); i += 2) {
			double[] at = (double[]) this.markers.get(i);
			float x = getWidth() * 0.1f + (float) (east > west ? (at[1] - west) / (east - west) * width : width / 2);
			float y = getHeight() * 0.1f + (float) (north > south ? (north - at[0]) / (north - south) * height : height / 2);
			this.paint.setColor(Color.RED);
			canvas.drawCircle(x, y, 6, this.paint);
			this.paint.setColor(Color.BLACK);
			this.paint.setTextSize(12);
			canvas.drawText((String) this.markers.get(i + 1), x + 8, y + 4, this.paint);
		}
	}
}
