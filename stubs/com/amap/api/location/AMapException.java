// Stand-in: location SDK error report.
package com.amap.api.location;

public class AMapException {
	private final int errorCode;

	public AMapException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
