// Stand-in: e4a app functions.
package com.e4a.runtime;

import android.content.Intent;
import android.widget.Toast;
import com.e4a.runtime.android.mainActivity;

public final class u5e94u7528u64cdu4f5c {
	public static void 弹出提示(String text) {
		Toast.makeText(mainActivity.getContext(), text, Toast.LENGTH_SHORT).show();
	}

	public static void 返回应用() {
		mainActivity context = mainActivity.getContext();
		context.startActivity(new Intent(context, mainActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
	}
}
