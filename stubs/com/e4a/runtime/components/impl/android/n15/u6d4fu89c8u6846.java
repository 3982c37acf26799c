// Stand-in: e4a browser.
package com.e4a.runtime.components.impl.android.n15;

import com.e4a.runtime.components.Component;

public interface u6d4fu89c8u6846 extends Component {
	void 跳转(String url);
	String 取cookie(String url);
	void 后退();
	void 左边(int left);
	void 顶边(int top);
	void 宽度(int width);
	void 高度(int height);
	void 可视(boolean visible);
}
