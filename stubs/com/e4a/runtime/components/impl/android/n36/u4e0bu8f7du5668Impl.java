// Stand-in: e4a downloader.
package com.e4a.runtime.components.impl.android.n36;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import java.io.*;
import java.net.URLConnection;

public class u4e0bu8f7du5668Impl extends ComponentImpl implements u4e0bu8f7du5668 {
	private int tasks;

	public u4e0bu8f7du5668Impl(ComponentContainer container) {
		super(container);
	}

	public void 开始下载(String url, String path) {
		int task = ++tasks;
		new Thread(() -> {
			boolean succeeded = download(task, url, new File(path));
			$post(() -> 下载完毕(task, succeeded));
		}).start();
	}

	private boolean download(int task, String url, File file) {
		try {
			URLConnection connection = u7f51u7edcu64cdu4f5c.$connect(url);
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				int total = connection.getContentLength();
				int done = 0;
				int shown = -1;
				byte[] buffer = new byte[8192];
				for (int read; (read = in.read(buffer)) > 0;) {
					out.write(buffer, 0, read);
					int sofar = done += read;
					int percent = total > 0 ? (int) (sofar * 100L / total) : 0;
					if (percent != shown) {
						shown = percent;
						$post(() -> 进度改变(task, total, sofar, percent));
					}
				}
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void 进度改变(int task, int total, int done, int percent) {
		EventDispatcher.dispatchEvent(this, "\u8fdb\u5ea6\u6539\u53d8", task, total, done, percent);
	}

	public void 下载完毕(int task, boolean succeeded) {
		EventDispatcher.dispatchEvent(this, "\u4e0b\u8f7d\u5b8c\u6bd5", task, succeeded);
	}
}
