// Stand-in: location SDK manager over Android's LocationManager and Geocoder.
package com.amap.api.location;

import android.app.PendingIntent;
import android.content.*;
import android.location.*;
import android.os.SystemClock;
import java.io.IOException;
import java.util.*;

public class LocationManagerProxy implements LocationListener {
	public static final Map<String, AMapLocalWeatherLive> weatherReports = new HashMap<>();
	private final Context context;
	private final LocationManager manager;
	private AMapLocationListener listener;
	private Fence fence;
	private int inside;
	private AMapLocation last;

	private record Fence(double latitude, double longitude, float radius, long expires, PendingIntent intent) {
	}

	private LocationManagerProxy(Context context) {
		this.context = context;
		manager = context.getSystemService(LocationManager.class);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		this.listener = listener;
		manager.requestLocationUpdates("lbs".equals(provider) ? LocationManager.NETWORK_PROVIDER : provider, minTime,
				minDistance, this);
	}

	public void onLocationChanged(Location fix) {
		last = new AMapLocation(fix, place(fix));
		listener.onLocationChanged(last);
		if (fence != null && SystemClock.elapsedRealtime() < fence.expires()) {
			float[] distance = new float[1];
			Location.distanceBetween(fence.latitude(), fence.longitude(), fix.getLatitude(), fix.getLongitude(), distance);
			int status = distance[0] <= fence.radius() ? 1 : 0;
			if (status != inside) {
				inside = status;
				try {
					fence.intent().send(context, 0, new Intent().putExtra("status", status));
				} catch (PendingIntent.CanceledException e) {
					fence = null;
				}
			}
		}
	}

	private Address place(Location fix) {
		try {
			List<Address> places = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			return places.isEmpty() ? null : places.get(0);
		} catch (IOException e) {
			return null;
		}
	}

	public void removeUpdates(AMapLocationListener listener) {
		this.listener = null;
		manager.removeUpdates(this);
	}

	public void destroy() {
		removeUpdates(listener);
		fence = null;
	}

	public void requestWeatherUpdates(int type, AMapLocalWeatherListener listener) {
		if (type == 1) {
			AMapLocalWeatherLive live = last == null ? null : weatherReports.get(last.getCity());
			listener.onWeatherLiveSearched(live != null ? live : new AMapLocalWeatherLive(new AMapException(1)));
		}
	}

	public void addGeoFenceAlert(double latitude, double longitude, float radius, long expiration, PendingIntent intent) {
		fence = new Fence(latitude, longitude, radius, SystemClock.elapsedRealtime() + expiration, intent);
		inside = -1;
	}

	public void removeGeoFenceAlert(PendingIntent intent) {
		if (fence != null && fence.intent().equals(intent)) {
			fence = null;
		}
	}
}
