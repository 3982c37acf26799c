// Stand-in: e4a package functions.
package com.e4a.runtime;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.e4a.runtime.android.mainActivity;
import java.io.File;

public final class u5e94u7528u76f8u5173u7c7b {
	public static String 取应用版本(String packageName) {
		try {
			return mainActivity.getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static void 安装应用(String apkPath) {
		mainActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW)
				.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive")
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
