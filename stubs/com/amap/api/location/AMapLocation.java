// Stand-in: location SDK fix.
package com.amap.api.location;

import android.location.*;

public class AMapLocation extends Location {
	private final Address place;

	public AMapLocation(Location fix, Address place) {
		super(fix);
		this.place = place;
	}

	public String getProvince() {
		return place == null ? "" : place.getAdminArea();
	}

	public String getCity() {
		return place == null ? "" : place.getLocality();
	}

	public String getDistrict() {
		return place == null ? "" : place.getSubLocality();
	}

	public String getStreet() {
		return place == null ? "" : place.getThoroughfare();
	}

	public AMapException getAMapException() {
		return new AMapException(0);
	}
}
