// Stand-in: location SDK weather listener.
package com.amap.api.location;

public interface AMapLocalWeatherListener {
	void onWeatherLiveSearched(AMapLocalWeatherLive live);
	void onWeatherForecaseSearched(AMapLocalWeatherForecast forecast);
}
