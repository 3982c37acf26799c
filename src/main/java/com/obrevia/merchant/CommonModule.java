/*
 * Holds static fields shared across MainWindow's event handlers, such as the last notified order
 * serial and time, the notification counter, and the update file's path and name.
 */
package com.obrevia.merchant;

import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;

// 常用类
@SimpleObject
public class CommonModule {

	@SimpleDataElement
	public static int 通知计次;
	@SimpleDataElement
	public static String 登录成功数据 = "";
	@SimpleDataElement
	public static String 登录成功获取的cookie = "";
	@SimpleDataElement
	public static String 下单时间 = "";
	@SimpleDataElement
	public static String 本次下单次数 = "";
	@SimpleDataElement
	public static String 下载地址 = "";
	@SimpleDataElement
	public static String 下载程序名字 = "";
	@SimpleDataElement
	public static String 应用包名 = "";
}
