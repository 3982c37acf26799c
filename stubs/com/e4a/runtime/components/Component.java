// Stand-in: e4a component type.
package com.e4a.runtime.components;

import com.e4a.runtime.events.EventDispatcher;

public interface Component {
	default void 创建完毕() {
		EventDispatcher.dispatchEvent(this, "\u521b\u5efa\u5b8c\u6bd5");
	}
}
