// Stand-in: e4a system functions.
package com.e4a.runtime;

import android.content.res.Resources;
import com.e4a.runtime.android.mainActivity;

public final class u7cfbu7edfu76f8u5173u7c7b {
	public static void 置状态栏颜色(int color) {
		mainActivity.getContext().getWindow().setStatusBarColor(color);
	}

	public static int 取屏幕宽度() {
		return mainActivity.getContext().getResources().getDisplayMetrics().widthPixels;
	}

	public static int 取屏幕高度() {
		return mainActivity.getContext().getResources().getDisplayMetrics().heightPixels;
	}

	public static int 取状态栏高度() {
		Resources resources = mainActivity.getContext().getResources();
		return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
	}
}
