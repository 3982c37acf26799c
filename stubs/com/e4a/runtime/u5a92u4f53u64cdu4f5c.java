// Stand-in: e4a media functions.
package com.e4a.runtime;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import com.e4a.runtime.android.mainActivity;
import java.io.*;

public final class u5a92u4f53u64cdu4f5c {
	private static MediaPlayer player;

	public static void 播放音乐(String asset) {
		停止播放();
		try (AssetFileDescriptor file = mainActivity.getContext().getAssets().openFd(asset)) {
			player = new MediaPlayer();
			player.setDataSource(file);
			player.prepare();
			player.start();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static boolean 取播放状态() {
		return player != null && player.isPlaying();
	}

	public static void 停止播放() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
