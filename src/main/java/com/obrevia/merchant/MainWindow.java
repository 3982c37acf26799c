/*
 * Wraps a web order page in an app window. The browser logs in, and once a page other than login
 * or home loads, a 5-second timer copies the browser's cookies and fetches the order list on a
 * worker. Each fetched page is cut down to its order section. A new top order serial raises a
 * numbered status-bar notification and a vibration, and any listed order keeps an alert sound
 * going until the list is empty. At creation the window also fetches a pipe-separated update file
 * and, when the installed version differs, downloads and installs the package with progress in the
 * status bar.
 */
package com.obrevia.merchant;

import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;
import com.e4a.runtime.Objects;
import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.impl.android.n12.u65f6u949f;
import com.e4a.runtime.components.impl.android.n12.u65f6u949fImpl;
import com.e4a.runtime.components.impl.android.n15.u6d4fu89c8u6846;
import com.e4a.runtime.components.impl.android.n15.u6d4fu89c8u6846Impl;
import com.e4a.runtime.components.impl.android.n36.u4e0bu8f7du5668;
import com.e4a.runtime.components.impl.android.n36.u4e0bu8f7du5668Impl;
import com.e4a.runtime.components.impl.android.n42.u591au7ebfu7a0b;
import com.e4a.runtime.components.impl.android.n42.u591au7ebfu7a0bImpl;
import com.e4a.runtime.components.impl.android.n73.u72b6u6001u680fu901au77e5;
import com.e4a.runtime.components.impl.android.n73.u72b6u6001u680fu901au77e5Impl;
import com.e4a.runtime.components.impl.android.n9.u624bu673a;
import com.e4a.runtime.components.impl.android.n9.u624bu673aImpl;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.impl.android.amaplocation.u9ad8u5fb7u5b9au4f4d;
import com.e4a.runtime.components.impl.android.amaplocation.u9ad8u5fb7u5b9au4f4dImpl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.u5a92u4f53u64cdu4f5c;
import com.e4a.runtime.u5b58u50a8u5361u7c7b;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u76f8u5173u7c7b;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.e4a.runtime.u7b97u672fu8fd0u7b97;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import com.e4a.runtime.u8f6cu6362u64cdu4f5c;
import com.e4a.runtime.u97f3u91cfu64cdu4f5c;
import com.e4a.runtime.variants.ByteVariant;
import com.e4a.runtime.variants.DoubleVariant;
import com.e4a.runtime.variants.IntegerVariant;
import com.obrevia.ysd.R;

@SimpleObject
public class MainWindow extends u7a97u53e3Impl {

	@SimpleDataElement
	public u6d4fu89c8u6846 浏览框1;
	@SimpleDataElement
	public u65f6u949f 时钟_刷新;
	@SimpleDataElement
	public u591au7ebfu7a0b 多线程_获取订单数据;
	@SimpleDataElement
	public u72b6u6001u680fu901au77e5 状态栏通知1;
	@SimpleDataElement
	public u624bu673a 手机1;
	@SimpleDataElement
	public u591au7ebfu7a0b 多线程_更新;
	@SimpleDataElement
	public u4e0bu8f7du5668 下载器_更新程序;
	@SimpleDataElement
	public u9ad8u5fb7u5b9au4f4d 高德定位1;
	@SimpleDataElement
	public static u7a97u53e3 主窗口;
	@SimpleDataElement
	public boolean 是否第一次加载;

	/**
	 * Runs after $define has built the components and registered the events. It starts the login
	 * page load and the update check, and both finish in other handlers.
	 */
	public void 主窗口$创建完毕() {
		CommonModule.应用包名 = "com.obrevia.syd";
		u7cfbu7edfu76f8u5173u7c7b.置状态栏颜色(-53941);
		// Clearing the flag lets the next qualifying page load start polling. The counter starts
		// at 1 while the persistent notification uses id 0, so the first new order gets id 2.
		是否第一次加载 = false;
		// 设置状态栏通知次数初始
		CommonModule.通知计次 = 1;
		// 添加状态栏通知
		状态栏通知1.添加通知(0, "\u793a\u4f8b\u9910\u996e\u5546\u5bb6\u7aef\u6b63\u5728\u540e\u53f0\u8fd0\u884c",
				"\u793a\u4f8b\u9910\u996e\u5546\u5bb6\u7aef\u6b63\u5728\u540e\u53f0\u8fd0\u884c", "\u793a\u4f8b\u9910\u996e\u5546\u5bb6\u7aef\u6b63\u5728\u540e\u53f0\u8fd0\u884c", R.drawable.icon, false, true);
		// Loading the login page leads to 浏览框1$载入完毕, which starts polling only after navigation
		// leaves the login and home pages.
		浏览框1.跳转("https://www.shop-orders.example/app/index.php?i=2&c=entry&ctrl=manage&ac=auth&op=login&do=mobile&m=we7_wmall");
		// 获取手机音量大小
		if (IntegerVariant.getIntegerVariant(u97f3u91cfu64cdu4f5c.取音量(AudioManager.STREAM_ALARM)).cmp(ByteVariant.getByteVariant((byte) 0)) == 0) {
			u5e94u7528u64cdu4f5c.弹出提示("\u5f53\u524d\u624b\u673a\u4e3a\u9759\u97f3\u72b6\u6001\u8bf7\u6253\u5f00\u58f0\u97f3!");
		}
		// The file arrives later in 多线程_更新$取网络文件完毕.
		多线程_更新.开始取网络文件("https://www.shop-orders.example/new_app.txt");
	}

	public void 浏览框1$载入完毕(String 地址) {
		// Acts as a one-shot latch: once polling starts, later page loads, including a return to
		// the login page, neither restart nor stop the timer.
		if (!是否第一次加载) {
			// 地址中既无 login 也无 home 时开始刷新订单
			if (IntegerVariant.getIntegerVariant(u6587u672cu64cdu4f5c.寻找文本(地址, "login", 0)).cmp(ByteVariant.getByteVariant((byte) -1)) == 0
					&& IntegerVariant.getIntegerVariant(u6587u672cu64cdu4f5c.寻找文本(地址, "home", 0)).cmp(ByteVariant.getByteVariant((byte) -1)) == 0) {
				是否第一次加载 = true;
				// 启动订单刷新
				时钟_刷新.时钟周期(5000);
			}
		}
	}

	public void 时钟_刷新$周期事件() {
		// Each tick first copies the browser's cookies into the network helper, so the worker's
		// request carries the logged-in session.
		u7f51u7edcu64cdu4f5c.置cookies(浏览框1.取cookie("https://www.shop-orders.example/app/index.php?i=2&c=entry&ctrl=manage&ac=order&op=takeout&ta=list&do=mobile&m=we7_wmall&status=1"));
		// The page text comes back in 多线程_获取订单数据$取网页源码2完毕.
		多线程_获取订单数据.开始取网页源码2("https://www.shop-orders.example/app/index.php?i=2&c=entry&ctrl=manage&ac=order&op=takeout&ta=list&do=mobile&m=we7_wmall&status=1",
				"UTF-8");
	}

	public void 多线程_获取订单数据$取网页源码2完毕(String 源码) {
		// An empty result counts as a network failure and only shows a toast, leaving the alert
		// sound and the stored order state as they were.
		if (!源码.equals("")) {
			// Narrows the page to the text between two markers, so every later search sees only
			// the order section.
			源码 = u6587u672cu64cdu4f5c.取指定文本2(源码, "\">\u66f4\u591a</span>", "<!-- \u9009\u62e9\u914d\u9001\u5458 -->");
			boolean 获取订单结果 = true;

			if (IntegerVariant.getIntegerVariant(u6587u672cu64cdu4f5c.寻找文本(源码, "\u6ca1\u6709\u4efb\u4f55\u8ba2\u5355\u54e6\uff5e", 0)).cmp(ByteVariant.getByteVariant((byte) -1)) != 0) { // 如果当前没有订单
				获取订单结果 = false;
			} else {
				获取订单结果 = true;

				// The serial must be read before 源码 is overwritten with the date section below.
				String 订单序号 = u6587u672cu64cdu4f5c.取指定文本2(源码, "<b class=\"order-serial-sn\">#", "</b>");
				订单序号 = u6587u672cu64cdu4f5c.删首尾空(订单序号);

				源码 = u6587u672cu64cdu4f5c.取指定文本2(源码, "<div class=\"order-ls-date\">", "<span>\u4e0b\u5355\u4eba");

				源码 = u6587u672cu64cdu4f5c.删首尾空(源码);

				String newDate = 源码;
				// Deduplicates by the top order's serial, so the same top order notifies only once
				// across polls. A new serial, for example 12 after 11, bumps the counter, so each
				// notification gets its own id and doesn't replace the last.
				if (!订单序号.equals(CommonModule.本次下单次数)) {
					CommonModule.通知计次 += 1;
					CommonModule.本次下单次数 = 订单序号;
					CommonModule.下单时间 = newDate;
					状态栏通知1.添加通知(CommonModule.通知计次, "\u6765\u8ba2\u5355\u4e86\uff5e", "\u6765\u8ba2\u5355\u4e86\uff5e",
							"\u4eca\u5929\u7b2c\uff03" + 订单序号 + "\u8ba2\u5355 \u4e0b\u5355\u65f6\u95f4: " + newDate, R.drawable.logo, false, false);
					手机1.振动(600);
				}

			}
			// While any order is listed, each poll restarts new.mp3 if it isn't playing, so the
			// sound repeats until a poll finds no orders.
			if (获取订单结果) {
				if (!u5a92u4f53u64cdu4f5c.取播放状态()) { // 如果当前未在播放音乐
					u5a92u4f53u64cdu4f5c.播放音乐("new.mp3");
					手机1.振动(400);
				}
			} else {
				// Silences the alert as soon as a poll finds the list empty.
				u5a92u4f53u64cdu4f5c.停止播放();
			}
		} else {
			u5e94u7528u64cdu4f5c.弹出提示("\u83b7\u53d6\u6570\u636e\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc!");
		}
	}

	/**
	 * Expects a line like "x|2.1|addr": a first field, the version between that field's "|" and
	 * the next "|", and the address after the last "|". With no "|" at all, lastIndexOf returns -1
	 * and the whole text becomes the address.
	 */
	public void 多线程_更新$取网络文件完毕(byte[] 文件) {
		String 更新的字符串组 = u8f6cu6362u64cdu4f5c.字节到文本(文件, "UTF-8");
		String 更新活动 = u6587u672cu64cdu4f5c.取指定文本2(更新的字符串组, "", "|");
		String 更新版本号 = u6587u672cu64cdu4f5c.取指定文本2(更新的字符串组, 更新活动 + "|", "|");
		String 更新地址 = u6587u672cu64cdu4f5c.删首尾空(更新的字符串组.substring(更新的字符串组.lastIndexOf("|") + 1));
		// Only an exact string match counts as current; any other version, older or newer,
		// triggers a download.
		if (u5e94u7528u76f8u5173u7c7b.取应用版本("com.obrevia.syd").equals(更新版本号)) {
			u5e94u7528u64cdu4f5c.弹出提示("\u5f53\u524d\u7248\u672c\u4e3a\u6700\u65b0\u7248\u672c!");
		} else {
			更新活动 = " " + 更新活动;
			// Stored so 下载器_更新程序$下载完毕 can install the same file and the progress notification can
			// show its name.
			CommonModule.下载地址 = u5b58u50a8u5361u7c7b.取存储卡路径() + "/\u793a\u4f8b\u9910\u996e\u5546\u5bb6\u7aef" + 更新版本号 + ".apk";
			CommonModule.下载程序名字 = "\u793a\u4f8b\u9910\u996e\u5546\u5bb6\u7aef" + 更新版本号 + ".apk";
			下载器_更新程序.开始下载(更新地址, u5b58u50a8u5361u7c7b.取存储卡路径() + "/\u793a\u4f8b\u9910\u996e\u5546\u5bb6\u7aef" + 更新版本号 + ".apk");
		}
	}

	public void 下载器_更新程序$进度改变(int 任务索引, int 文件总大小, int 已下载大小, int 下载进度) {
		// Each progress event re-posts the notification for the same task index with the new
		// percentage.
		状态栏通知1.添加下载进度通知(任务索引, "\u66f4\u65b0\u7a0b\u5e8f", CommonModule.下载程序名字, 下载进度);
	}

	public void 下载器_更新程序$下载完毕(int 任务索引, boolean 下载结果) {
		// Installs only after a successful download; a failed one does nothing.
		if (下载结果) {
			u5e94u7528u76f8u5173u7c7b.安装应用(CommonModule.下载地址);
		}
	}

	public void 主窗口$按下某键(int 键码, BooleanReferenceParameter 是否屏蔽) {
		// Other keys are ignored, and 是否屏蔽 is left unchanged.
		if (键码 == KeyEvent.KEYCODE_BACK) {
			浏览框1.后退();
		}
	}

	public void 状态栏通知1$通知被单击(int 通知ID) {
		// A tap on any notification, order or download progress, brings the app back.
		u5e94u7528u64cdu4f5c.返回应用();
	}

	public MainWindow() {
		// Properties are initialized before $define builds the components and fires their creation
		// events.
		Objects.initializeProperties(this);
		$define();
	}

	public void $define() {
		{
			// The static 主窗口 points at this instance, and each component below is constructed with
			// it.
			主窗口 = this;
			主窗口.标题("");
			主窗口.背景颜色(Color.WHITE);
			主窗口.布局(IntegerVariant.getIntegerVariant(4));
			主窗口.显示方式(1);
			主窗口.背景图片("launcher.jpg");
			主窗口.可否滚动(false);
		}
		{
			u6d4fu89c8u6846Impl subject = new u6d4fu89c8u6846Impl(主窗口);
			Objects.initializeProperties(subject);
			浏览框1 = subject;
			// Sizes the browser from screen metrics. Left is 0 and width is the full screen, while
			// top and height scale the screen height minus the status bar. For an available 1840
			// px, top is -0.002×1840 = -3.68 and height is 1.002×1840 = 1843.68 before 取整.
			浏览框1.左边((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 0)
					.mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
			浏览框1.顶边((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(-0.002)
					.mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
			浏览框1.宽度((int) u7b97u672fu8fd0u7b97.取整(ByteVariant.getByteVariant((byte) 1)
					.mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕宽度()))));
			浏览框1.高度((int) u7b97u672fu8fd0u7b97.取整(DoubleVariant.getDoubleVariant(1.002)
					.mul(IntegerVariant.getIntegerVariant(u7cfbu7edfu76f8u5173u7c7b.取屏幕高度() - u7cfbu7edfu76f8u5173u7c7b.取状态栏高度()))));
			浏览框1.可视(true);
		}
		{
			u65f6u949fImpl subject = new u65f6u949fImpl(主窗口);
			Objects.initializeProperties(subject);
			时钟_刷新 = subject;
			// The period starts at 0; polling begins only when 浏览框1$载入完毕 sets 5000 ms.
			时钟_刷新.时钟周期(0);
		}
		{
			u591au7ebfu7a0bImpl subject = new u591au7ebfu7a0bImpl(主窗口);
			Objects.initializeProperties(subject);
			多线程_获取订单数据 = subject;
		}
		{
			u72b6u6001u680fu901au77e5Impl subject = new u72b6u6001u680fu901au77e5Impl(主窗口);
			Objects.initializeProperties(subject);
			状态栏通知1 = subject;
		}
		{
			u591au7ebfu7a0bImpl subject = new u591au7ebfu7a0bImpl(主窗口);
			Objects.initializeProperties(subject);
			多线程_更新 = subject;
		}
		{
			u4e0bu8f7du5668Impl subject = new u4e0bu8f7du5668Impl(主窗口);
			Objects.initializeProperties(subject);
			下载器_更新程序 = subject;
		}
		{
			u9ad8u5fb7u5b9au4f4dImpl subject = new u9ad8u5fb7u5b9au4f4dImpl(主窗口);
			Objects.initializeProperties(subject);
			高德定位1 = subject;
		}
		{
			u624bu673aImpl subject = new u624bu673aImpl(主窗口);
			Objects.initializeProperties(subject);
			手机1 = subject;
		}
		// All components are assigned and these events registered before the creation calls below,
		// because 主窗口$创建完毕 already uses the notification, browser and update worker.
		EventDispatcher.registerEvent(this, "\u591a\u7ebf\u7a0b_\u66f4\u65b0", "\u53d6\u7f51\u7edc\u6587\u4ef6\u5b8c\u6bd5");
		EventDispatcher.registerEvent(this, "\u72b6\u6001\u680f\u901a\u77e51", "\u901a\u77e5\u88ab\u5355\u51fb");
		EventDispatcher.registerEvent(this, "\u591a\u7ebf\u7a0b_\u83b7\u53d6\u8ba2\u5355\u6570\u636e", "\u53d6\u7f51\u9875\u6e90\u78012\u5b8c\u6bd5");
		EventDispatcher.registerEvent(this, "\u6d4f\u89c8\u68461", "\u8f7d\u5165\u5b8c\u6bd5");
		EventDispatcher.registerEvent(this, "\u4e0b\u8f7d\u5668_\u66f4\u65b0\u7a0b\u5e8f", "\u8fdb\u5ea6\u6539\u53d8");
		EventDispatcher.registerEvent(this, "\u4e3b\u7a97\u53e3", "\u6309\u4e0b\u67d0\u952e");
		EventDispatcher.registerEvent(this, "\u4e0b\u8f7d\u5668_\u66f4\u65b0\u7a0b\u5e8f", "\u4e0b\u8f7d\u5b8c\u6bd5");
		EventDispatcher.registerEvent(this, "\u4e3b\u7a97\u53e3", "\u521b\u5efa\u5b8c\u6bd5");
		EventDispatcher.registerEvent(this, "\u65f6\u949f_\u5237\u65b0", "\u5468\u671f\u4e8b\u4ef6");
		// 初始化各组件
		主窗口.创建完毕();
		浏览框1.创建完毕();
		时钟_刷新.创建完毕();
		多线程_获取订单数据.创建完毕();
		状态栏通知1.创建完毕();
		多线程_更新.创建完毕();
		下载器_更新程序.创建完毕();
		高德定位1.创建完毕();
		手机1.创建完毕();
	}
}
