// Stand-in: e4a base of components.
package com.e4a.runtime.components.impl;

import android.os.*;
import com.e4a.runtime.components.*;

public abstract class ComponentImpl implements Component {
	protected final ComponentContainer container;

	public ComponentImpl(ComponentContainer container) {
		this.container = container;
	}

	protected static void $post(Runnable event) {
		new Handler(Looper.getMainLooper()).post(event);
	}
}
