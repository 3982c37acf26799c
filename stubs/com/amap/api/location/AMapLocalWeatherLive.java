// Stand-in: location SDK live weather report.
package com.amap.api.location;

public class AMapLocalWeatherLive {
	private final String[] fields;
	private final AMapException exception;

	public AMapLocalWeatherLive(AMapException exception, String... fields) {
		this.exception = exception;
		this.fields = fields;
	}

	public String getCity() {
		return fields[0];
	}

	public String getWeather() {
		return fields[1];
	}

	public String getTemperature() {
		return fields[2];
	}

	public String getWindDir() {
		return fields[3];
	}

	public String getWindPower() {
		return fields[4];
	}

	public String getHumidity() {
		return fields[5];
	}

	public String getReportTime() {
		return fields[6];
	}

	public AMapException getAMapException() {
		return exception;
	}
}
