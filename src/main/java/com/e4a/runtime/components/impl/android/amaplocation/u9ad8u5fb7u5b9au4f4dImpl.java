/*
 * Bridges the AMap location SDK to the component's events. 开始定位 registers a geofence broadcast
 * receiver, builds the PendingIntent and asks for updates from the chosen provider. SDK callbacks
 * then become 定位完毕, 获取天气完毕 and 进出围栏 dispatches through EventDispatcher. mAMapLocationManager is
 * the shared state: while it is null, 获取天气 and 添加地理围栏 do nothing, so 开始定位 must run first. 停止定位
 * tears everything down so that starting again works.
 */
package com.e4a.runtime.components.impl.android.amaplocation;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.amap.api.location.AMapLocalWeatherForecast;
import com.amap.api.location.AMapLocalWeatherListener;
import com.amap.api.location.AMapLocalWeatherLive;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class u9ad8u5fb7u5b9au4f4dImpl extends ComponentImpl implements u9ad8u5fb7u5b9au4f4d,AMapLocationListener,AMapLocalWeatherListener{

	
	
	/**
	 * Null means stopped; the other methods check it before touching the SDK.
	 */
	private LocationManagerProxy mAMapLocationManager;
	/**
	 * The same action string is used for the receiver's filter and for the PendingIntent, so fence
	 * broadcasts reach mGeoFenceReceiver.
	 */
	public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
	// 声明广播接收者，接收触发的围栏广播。
	private BroadcastReceiver mGeoFenceReceiver;
	// 声明自定义的intent，发送通知
	private PendingIntent mPendingIntent;

	public u9ad8u5fb7u5b9au4f4dImpl(ComponentContainer $container) {
		super($container);
		mGeoFenceReceiver = new BroadcastReceiver() {
			

			@Override
			public void onReceive(Context context, Intent intent) {
				// The filter also admits connectivity broadcasts, so only the geofence action is
				// handled here.
				if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
					// A missing status extra defaults to 0 and is reported as outside the fence.
					int status = intent.getIntExtra("status", 0);
					if (status == 0) {
						进出围栏(false);
					} else {
						进出围栏(true);
					}
				}
			}
		};
	}
	
	@Override
	public void 开始定位(int type,int interval){
		// A second call while running is ignored, so changing type or interval needs 停止定位 first.
		if(mAMapLocationManager == null){
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			filter.addAction(GEOFENCE_BROADCAST_ACTION);
			// Only senders holding the package's .GEOFENCE permission can deliver to this
			// receiver.
			mainActivity.getContext().registerReceiver(mGeoFenceReceiver, filter,
					mainActivity.getContext().getPackageName() + ".GEOFENCE", null);
			Intent intent = new Intent(GEOFENCE_BROADCAST_ACTION);
			mPendingIntent = PendingIntent.getBroadcast(mainActivity.getContext().getApplicationContext(), 0,
                    intent, 0);
			//初始化定位  
			mAMapLocationManager = LocationManagerProxy.getInstance(mainActivity.getContext());
			// Any type other than 1, 2 or 3 sets up the receiver and manager but requests no
			// updates; the third argument, 10, is the minimum distance between updates.
			switch(type){
			case 1:
				mAMapLocationManager.requestLocationUpdates(
						"gps", interval, 10, this);
				break;
			case 2:
				mAMapLocationManager.requestLocationUpdates(
						"network", interval, 10, this);
				break;
			case 3:
				mAMapLocationManager.requestLocationUpdates(
				        "lbs", interval, 10, this);
				break;   
			}
		}

	}
	@Override
	public void 停止定位(){
		// The guard keeps unregisterReceiver from running when 开始定位 never registered the receiver.
		if (mAMapLocationManager != null) {
			mAMapLocationManager.removeGeoFenceAlert(mPendingIntent);
			mainActivity.getContext().unregisterReceiver(mGeoFenceReceiver);
			mAMapLocationManager.removeUpdates(this);
		    mAMapLocationManager.destroy();
		}
		// Clearing the field lets the next 开始定位 rebuild the receiver registration and manager.
		mAMapLocationManager = null;
	}
	
	

	@Override
	public void onLocationChanged(AMapLocation location) {
		// A non-null location with error code 0 counts as success.
		if (location != null && location.getAMapException().getErrorCode() == 0) {
			定位完毕(location.getLatitude(), location.getLongitude(),
					location.getProvince(), location.getCity(),
					location.getDistrict(), location.getStreet());
		} else {
			// On failure the event still fires, carrying 0, 0 and empty strings.
			定位完毕(0, 0, "", "", "", "");
		}
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
	
	@Override
	public void 定位完毕(double latitude, double longitude, String province,
			String city, String district, String street) {
		// 派发定位完毕事件
		EventDispatcher.dispatchEvent(this, "定位完毕", latitude, longitude, province, city, district, street);
	}
	
	@Override
	public void 获取天气(){
		// 未开始定位时没有可用的定位管理器
		if (mAMapLocationManager == null) {
			return;
		}
		// Results come back through onWeatherLiveSearched; the forecast callback does nothing.
		mAMapLocationManager.requestWeatherUpdates(
				1, this);
		
	}
	
	@Override
	public void onWeatherForecaseSearched(AMapLocalWeatherForecast forecast) {
		
	}

	@Override
	public void onWeatherLiveSearched(AMapLocalWeatherLive weather) {
		if (weather != null && weather.getAMapException().getErrorCode() == 0) {
			// Units are appended to the raw values, for example a temperature of 25 becomes "25℃"
			// and a wind power of 3 becomes "3级".
			获取天气完毕(weather.getCity(), weather.getWeather(),
					weather.getTemperature()+"℃",weather.getWindDir()+"风",weather.getWindPower()+"级",
					weather.getHumidity()+"%",weather.getReportTime());
		} else {
			获取天气完毕("", "", "","","","","");
		}
	}
	@Override
	public void 获取天气完毕(String weatherCity, String weather,
			String temperature, String windDir, String windPower,
			String humidity, String reportTime) {
		// 派发获取天气完毕事件
		EventDispatcher.dispatchEvent(this, "获取天气完毕", weatherCity, weather, temperature, windDir, windPower, humidity, reportTime);
	}

	@Override
	public void 添加地理围栏(double latitude, double longitude, float distance) {
		// Before 开始定位, mPendingIntent is also unset, so the call is silently dropped.
		if(mAMapLocationManager != null){
			// Removing the old alert first leaves at most one fence tied to mPendingIntent.
			mAMapLocationManager.removeGeoFenceAlert(mPendingIntent);
			// The fence expires after 30 minutes.
			mAMapLocationManager.addGeoFenceAlert(latitude, longitude, distance,
					1000 * 60 * 30L, mPendingIntent);
		}

	}

	@Override
	public void 进出围栏(boolean inFence) {
		// 派发进出围栏事件
		EventDispatcher.dispatchEvent(this, "进出围栏", inFence);

	}

}
