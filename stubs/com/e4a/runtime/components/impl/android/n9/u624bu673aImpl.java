// Stand-in: e4a phone.
package com.e4a.runtime.components.impl.android.n9;

import android.os.Vibrator;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

public class u624bu673aImpl extends ComponentImpl implements u624bu673a {
	public u624bu673aImpl(ComponentContainer container) {
		super(container);
	}

	public void 振动(int milliseconds) {
		mainActivity.getContext().getSystemService(Vibrator.class).vibrate(milliseconds);
	}
}
