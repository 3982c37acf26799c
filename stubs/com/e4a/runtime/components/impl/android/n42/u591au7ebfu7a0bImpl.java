// Stand-in: e4a background fetches.
package com.e4a.runtime.components.impl.android.n42;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import java.io.*;
import java.nio.charset.Charset;

public class u591au7ebfu7a0bImpl extends ComponentImpl implements u591au7ebfu7a0b {
	public u591au7ebfu7a0bImpl(ComponentContainer container) {
		super(container);
	}

	public void 开始取网页源码2(String url, String charset) {
		new Thread(() -> {
			String text = new String(fetch(url), Charset.forName(charset));
			$post(() -> 取网页源码2完毕(text));
		}).start();
	}

	public void 取网页源码2完毕(String text) {
		EventDispatcher.dispatchEvent(this, "\u53d6\u7f51\u9875\u6e90\u78012\u5b8c\u6bd5", text);
	}

	public void 开始取网络文件(String url) {
		new Thread(() -> {
			byte[] data = fetch(url);
			$post(() -> 取网络文件完毕(data));
		}).start();
	}

	public void 取网络文件完毕(byte[] data) {
		EventDispatcher.dispatchEvent(this, "\u53d6\u7f51\u7edc\u6587\u4ef6\u5b8c\u6bd5", data);
	}

	private static byte[] fetch(String url) {
		try (InputStream in = u7f51u7edcu64cdu4f5c.$connect(url).getInputStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			return new byte[0];
		}
	}
}
