// Stand-in: e4a text functions.
package com.e4a.runtime;

public final class u6587u672cu64cdu4f5c {
	public static int 寻找文本(String text, String sought, int from) {
		return text.indexOf(sought, from);
	}

	public static String 取指定文本2(String text, String before, String after) {
		int start = text.indexOf(before);
		if (start < 0) {
			return "";
		}
		start += before.length();
		int end = text.indexOf(after, start);
		return end < 0 ? "" : text.substring(start, end);
	}

	public static String 删首尾空(String text) {
		return text.trim();
	}
}
