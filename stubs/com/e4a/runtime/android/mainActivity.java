// Stand-in: e4a launcher activity.
package com.e4a.runtime.android;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;

public class mainActivity extends Activity {
	private static mainActivity context;
	private u7a97u53e3Impl window;

	public static mainActivity getContext() {
		return context;
	}

	protected void onCreate(Bundle state) {
		super.onCreate(state);
		context = this;
		try {
			String name = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA)
					.metaData.getString("mainWindow");
			window = (u7a97u53e3Impl) Class.forName(name).getConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return window.$key(keyCode) || super.onKeyDown(keyCode, event);
	}
}
