// Stand-in: e4a notices.
package com.e4a.runtime.components.impl.android.n73;

import android.app.*;
import android.content.*;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class u72b6u6001u680fu901au77e5Impl extends ComponentImpl implements u72b6u6001u680fu901au77e5 {
	private static final String CLICKED = "com.e4a.runtime.NOTICE_CLICKED";
	private final Context context = mainActivity.getContext();
	private final NotificationManager manager = context.getSystemService(NotificationManager.class);

	public u72b6u6001u680fu901au77e5Impl(ComponentContainer container) {
		super(container);
		context.registerReceiver(new BroadcastReceiver() {
			public void onReceive(Context receiving, Intent intent) {
				通知被单击(intent.getIntExtra("id", 0));
			}
		}, new IntentFilter(CLICKED));
	}

	public void 添加通知(int id, String ticker, String title, String text, int icon, boolean alerts, boolean stays) {
		manager.notify(id, notice(id, title, text).setTicker(ticker).setSmallIcon(icon)
				.setDefaults(alerts ? Notification.DEFAULT_ALL : 0).setOngoing(stays).build());
	}

	public void 添加下载进度通知(int id, String title, String text, int percent) {
		manager.notify(id, notice(id, title, text).setSmallIcon(android.R.drawable.stat_sys_download)
				.setProgress(100, percent, false).build());
	}

	private Notification.Builder notice(int id, String title, String text) {
		return new Notification.Builder(context).setContentTitle(title).setContentText(text).setContentIntent(
				PendingIntent.getBroadcast(context, id, new Intent(CLICKED).putExtra("id", id), PendingIntent.FLAG_UPDATE_CURRENT));
	}

	public void 通知被单击(int id) {
		EventDispatcher.dispatchEvent(this, "\u901a\u77e5\u88ab\u5355\u51fb", id);
	}
}
