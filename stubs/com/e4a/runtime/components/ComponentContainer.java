// Stand-in: e4a holder of component views.
package com.e4a.runtime.components;

import android.view.View;

public interface ComponentContainer {
	void $add(View view);
}
