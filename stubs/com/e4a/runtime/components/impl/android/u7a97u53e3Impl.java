// Stand-in: e4a window.
package com.e4a.runtime.components.impl.android;

import android.graphics.drawable.Drawable;
import android.view.*;
import android.widget.*;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.variants.Variant;
import java.io.*;

public class u7a97u53e3Impl implements u7a97u53e3 {
	private final mainActivity activity = mainActivity.getContext();
	private ViewGroup layout;
	private boolean fixed;
	private final ScrollView root = new ScrollView(activity) {
		public boolean onInterceptTouchEvent(MotionEvent event) {
			return !fixed && super.onInterceptTouchEvent(event);
		}
	};

	public u7a97u53e3Impl() {
		activity.setContentView(root);
	}

	public void 标题(String title) {
		activity.setTitle(title);
	}

	public void 背景颜色(int color) {
		root.setBackgroundColor(color);
	}

	public void 布局(Variant kind) {
		root.removeAllViews();
		root.addView(layout = kind.getDouble() == 4 ? new AbsoluteLayout(activity) : new LinearLayout(activity));
	}

	public void 显示方式(int orientation) {
		activity.setRequestedOrientation(orientation);
	}

	public void 背景图片(String asset) {
		try (InputStream in = activity.getAssets().open(asset)) {
			root.setBackground(Drawable.createFromStream(in, asset));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void 可否滚动(boolean scrolls) {
		fixed = !scrolls;
	}

	public void 按下某键(int keyCode, BooleanReferenceParameter consumed) {
		EventDispatcher.dispatchEvent(this, "\u6309\u4e0b\u67d0\u952e", keyCode, consumed);
	}

	public boolean $key(int keyCode) {
		BooleanReferenceParameter consumed = new BooleanReferenceParameter(false);
		按下某键(keyCode, consumed);
		return consumed.get();
	}

	public void $add(View view) {
		layout.addView(view);
	}
}
