// Stand-in: e4a notices.
package com.e4a.runtime.components.impl.android.n73;

import com.e4a.runtime.components.Component;

public interface u72b6u6001u680fu901au77e5 extends Component {
	void 添加通知(int id, String ticker, String title, String text, int icon, boolean alerts, boolean stays);
	void 添加下载进度通知(int id, String title, String text, int percent);
}
