// Stand-in: e4a clock.
package com.e4a.runtime.components.impl.android.n12;

import android.os.*;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

public class u65f6u949fImpl extends ComponentImpl implements u65f6u949f {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private int period;

	public u65f6u949fImpl(ComponentContainer container) {
		super(container);
	}

	public void 时钟周期(int period) {
		this.period = period;
		handler.removeCallbacks(tick);
		if (period > 0) {
			handler.postDelayed(tick, period);
		}
	}

	private void tick() {
		handler.postDelayed(tick, period);
		周期事件();
	}

	public void 周期事件() {
		EventDispatcher.dispatchEvent(this, "\u5468\u671f\u4e8b\u4ef6");
	}
}
