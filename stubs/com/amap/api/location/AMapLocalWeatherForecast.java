// Stand-in: location SDK forecast type.
package com.amap.api.location;

public class AMapLocalWeatherForecast {
}
