// Stand-in: e4a browser.
package com.e4a.runtime.components.impl.android.n15;

import android.view.View;
import android.webkit.*;
import android.widget.AbsoluteLayout;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class u6d4fu89c8u6846Impl extends ComponentImpl implements u6d4fu89c8u6846 {
	private final WebView view = new WebView(mainActivity.getContext());
	private final AbsoluteLayout.LayoutParams place = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);

	public u6d4fu89c8u6846Impl(ComponentContainer container) {
		super(container);
		view.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView page, String url) {
				载入完毕(url);
			}
		});
		view.setLayoutParams(place);
		container.$add(view);
	}

	public void 跳转(String url) {
		view.loadUrl(url);
	}

	public String 取cookie(String url) {
		return CookieManager.getInstance().getCookie(url);
	}

	public void 后退() {
		view.goBack();
	}

	public void 左边(int left) {
		place.x = left;
	}

	public void 顶边(int top) {
		place.y = top;
	}

	public void 宽度(int width) {
		place.width = width;
	}

	public void 高度(int height) {
		place.height = height;
	}

	public void 可视(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void 载入完毕(String url) {
		EventDispatcher.dispatchEvent(this, "\u8f7d\u5165\u5b8c\u6bd5", url);
	}
}
