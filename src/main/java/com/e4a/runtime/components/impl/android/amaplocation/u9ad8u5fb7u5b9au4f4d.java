/*
 * Declares a location component that starts and stops position updates, requests current weather
 * and watches one circular geofence, with each result reported back through an event rather than a
 * return value.
 */
package com.e4a.runtime.components.impl.android.amaplocation;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.Component;

@SimpleComponent
@SimpleObject
public interface u9ad8u5fb7u5b9au4f4d extends Component {
	/**
	 *  启动位置服务
	 * @param type 定位方式（1 GPS，2 网络，3 LBS）
	 * @param interval 定位间隔（毫秒）
	 */
	@SimpleFunction
	void 开始定位(int type,int interval);
	/**
	 * 停止位置服务
	 */
	@SimpleFunction
	void 停止定位();
	/**
	 * 定位完成/失败事件
	 */
	@SimpleEvent
	void 定位完毕(double latitude, double longitude, String province,
			String city, String district, String street);
	/**
	 * Results arrive only through the 获取天气完毕 event, never as a return value.
	 */
	@SimpleFunction
	void 获取天气();
	/**
	 * Every argument is text; a failed lookup leaves all of them empty.
	 */
	@SimpleEvent
	void 获取天气完毕(String weatherCity, String weather,
			String temperature, String windDir, String windPower,
			String humidity, String reportTime);
	/**
	 * 添加电子围栏
	 */
	@SimpleFunction
	void 添加地理围栏(double latitude, double longitude, float distance);
	/**
	 * 电子围栏内外变化事件
	 */
	@SimpleEvent
	void 进出围栏(boolean inFence);
}
