/*
 * Parses an ASS/SSA event "Format:" line into the column indexes of the start, end, style and text
 * fields, plus the total column count. Field names are matched without regard to case.
 */
package unnamed;

import android.text.TextUtils;

public final class AssEventFormat {
	public int start;
	public int end;
	public int style;
	public int text;
	public int count;
	public static AssEventFormat parse(String format) {
		// The line must begin with the seven-character "Format:" prefix, which substring(7)
		// strips.
		Assertions.checkArgument(format.startsWith("Format:"));
		String[] split = TextUtils.split(format.substring(7), ",");
		int start = -1;
		int end = -1;
		int text = -1;
		int style = -1;
		for (int i = 0; i < split.length; i++) {
			String trim = StringUtil.toLowerInvariant(split[i].trim());
			switch (trim) {
				case "start": 	start = i; break;
				case "end": 	end = i; break;
				case "style":	style = i; break;
				case "text":	text = i; break;
			}
		}
		// Style is optional and stays -1. Example: "Format: Layer, Start, End, Text" gives start
		// 1, end 2, text 3 and count 4, but without a Text column it gives null.
		if (start == -1 || end == -1 || text == -1) {
			return null;
		}
		int count = split.length;
		AssEventFormat self = new AssEventFormat();
		self.start = start;
		self.end = end;
		self.style = style;
		self.text = text;
		self.count = count;
		return self;
	}

	public boolean matches() {
		if ((start & 0b111) != 0 && ((text > end ? 1 : (text == end ? 2 : 4)) & start) == 0) {
			return false;
		}
		if ((start & (0b111 << 4)) != 0 && ((text > style ? 1 : (text == style ? 2 : 4)) << 4 & start) == 0) {
			return false;
		}
		if ((start & (0b111 << 8)) != 0 && ((count > end ? 1 : (count == end ? 2 : 4)) << 8 & start) == 0) {
			return false;
		}
		if ((start & (0b111 << 12)) != 0 && ((count > style ? 1 : (count == style ? 2 : 4)) << 12 & start) == 0) {
			return false;
		}
		return true;
	}
	
}
