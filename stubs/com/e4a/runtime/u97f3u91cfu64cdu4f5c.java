// Stand-in: e4a volume functions.
package com.e4a.runtime;

import android.media.AudioManager;
import com.e4a.runtime.android.mainActivity;

public final class u97f3u91cfu64cdu4f5c {
	public static int 取音量(int stream) {
		return mainActivity.getContext().getSystemService(AudioManager.class).getStreamVolume(stream);
	}
}
