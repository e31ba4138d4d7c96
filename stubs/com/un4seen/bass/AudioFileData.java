// Stand-in for the BASS native library (com.un4seen.bass), written for this project from the
// calls its code makes. This part reads what a stream reports about a sound file: its format,
// sample rate, channels and length; and a tracker module's names.
package com.un4seen.bass;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Format and length of a sound file (WAV, AIFF, MP3/MP2/MP1, Ogg Vorbis, FLAC) or a tracker module
 * (MOD, plus the titles of S3M, XM and IT). Nothing is decoded: the length comes from the headers
 * or from walking the frames.
 */
final class AudioFileData {
	int ctype;
	int freq;
	int chans;
	/** Length in sample frames */
	long frames;
	/** Tracker module names, null when absent */
	String title, author, message;
	final List<String> sampleNames = new ArrayList<>();
	final List<String> instrumentNames = new ArrayList<>();

	/** Reads a stream file, or returns null when the format is not known */
	static AudioFileData probeStream(byte[] d) {
		AudioFileData f = new AudioFileData();
		if (d.length >= 12 && tag(d, 0, "RIFF") && tag(d, 8, "WAVE"))
			return f.readWav(d) ? f : null;
		if (d.length >= 12 && tag(d, 0, "FORM") && (tag(d, 8, "AIFF") || tag(d, 8, "AIFC")))
			return f.readAiff(d) ? f : null;
		if (d.length >= 4 && tag(d, 0, "OggS"))
			return f.readOgg(d) ? f : null;
		if (d.length >= 42 && tag(d, 0, "fLaC"))
			return f.readFlac(d) ? f : null;
		return f.readMpeg(d) ? f : null;
	}

	/** Reads a tracker module, or returns null when the format is not known */
	static AudioFileData probeMusic(byte[] d) {
		AudioFileData f = new AudioFileData();
		if (d.length >= 60 && new String(d, 0, 17, StandardCharsets.ISO_8859_1).equals("Extended Module: ")) {
			f.ctype = BASS.BASS_CTYPE_MUSIC_XM;
			f.title = name(d, 17, 20);
			return f;
		}
		if (d.length >= 48 && tag(d, 44, "SCRM")) {
			f.ctype = BASS.BASS_CTYPE_MUSIC_S3M;
			f.title = name(d, 0, 28);
			return f;
		}
		if (d.length >= 32 && tag(d, 0, "IMPM")) {
			f.ctype = BASS.BASS_CTYPE_MUSIC_IT;
			f.title = name(d, 4, 26);
			return f;
		}
		if (d.length >= 1084) {
			String sig = new String(d, 1080, 4, StandardCharsets.ISO_8859_1);
			int channels = modChannels(sig);
			if (channels > 0) {
				f.ctype = BASS.BASS_CTYPE_MUSIC_MOD;
				f.readMod(d, channels);
				return f;
			}
		}
		return null;
	}

	private static int modChannels(String sig) {
		switch (sig) {
			case "M.K.": case "M!K!": case "FLT4": case "4CHN": return 4;
			case "6CHN": return 6;
			case "8CHN": case "OCTA": case "CD81": case "FLT8": return 8;
		}
		if (sig.endsWith("CHN") && Character.isDigit(sig.charAt(0)))
			return sig.charAt(0) - '0';
		if ((sig.endsWith("CH") || sig.endsWith("CN")) && Character.isDigit(sig.charAt(0)) && Character.isDigit(sig.charAt(1)))
			return Integer.parseInt(sig.substring(0, 2));
		return 0;
	}

	/**
	 * A 31-sample module: title, sample names, and the play time of its order list, following
	 * speed and tempo changes (Fxx), pattern breaks (Dxx) and position jumps (Bxx) until the song
	 * would repeat.
	 */
	private void readMod(byte[] d, int channels) {
		title = name(d, 0, 20);
		for (int i = 0; i < 31; i++)
			sampleNames.add(name(d, 20 + i * 30, 22));
		int songLength = Math.min(d[950] & 0xff, 128);
		int rowBytes = 4 * channels;
		int speed = 6, tempo = 125;
		double seconds = 0;
		boolean[] visited = new boolean[128 * 64];
		int order = 0, row = 0;
		while (order < songLength) {
			if (visited[order * 64 + row])
				break;
			visited[order * 64 + row] = true;
			int pattern = d[952 + order] & 0xff;
			int base = 1084 + pattern * 64 * rowBytes + row * rowBytes;
			int nextOrder = -1, nextRow = 0;
			for (int c = 0; c < channels && base + c * 4 + 3 < d.length; c++) {
				int p = base + c * 4;
				int effect = d[p + 2] & 0x0f, arg = d[p + 3] & 0xff;
				if (effect == 0x0f && arg != 0) {
					if (arg < 32)
						speed = arg;
					else
						tempo = arg;
				} else if (effect == 0x0d) {
					nextOrder = nextOrder == -1 ? order + 1 : nextOrder;
					nextRow = Math.min(63, (arg >> 4) * 10 + (arg & 0x0f));
				} else if (effect == 0x0b) {
					nextOrder = arg;
					nextRow = 0;
				}
			}
			seconds += speed * 2.5 / tempo;
			if (nextOrder != -1) {
				order = nextOrder;
				row = nextRow;
			} else if (++row == 64) {
				row = 0;
				order++;
			}
		}
		freq = 44100;
		chans = 2;
		frames = (long) (seconds * 44100);
	}

	private boolean readWav(byte[] d) {
		int p = 12;
		int format = 0, bits = 16;
		long dataSize = -1;
		int blockAlign = 0;
		while (p + 8 <= d.length) {
			long size = le32(d, p + 4);
			if (tag(d, p, "fmt ") && p + 24 <= d.length) {
				format = le16(d, p + 8);
				chans = le16(d, p + 10);
				freq = (int) le32(d, p + 12);
				blockAlign = le16(d, p + 20);
				bits = le16(d, p + 22);
				if (format == 0xfffe && size >= 40 && p + 8 + 26 <= d.length)
					format = le16(d, p + 8 + 24);
			} else if (tag(d, p, "data")) {
				dataSize = Math.min(size, d.length - (p + 8));
				break;
			}
			p += 8 + size + (size & 1);
		}
		if (chans <= 0 || freq <= 0 || dataSize < 0)
			return false;
		if (blockAlign <= 0)
			blockAlign = chans * Math.max(1, bits / 8);
		frames = dataSize / blockAlign;
		ctype = format == 1 ? BASS.BASS_CTYPE_STREAM_WAV_PCM : format == 3 ? BASS.BASS_CTYPE_STREAM_WAV_FLOAT
				: BASS.BASS_CTYPE_STREAM_WAV | (format & 0xffff);
		return true;
	}

	private boolean readAiff(byte[] d) {
		int p = 12;
		while (p + 8 <= d.length) {
			long size = MidiFileData.be32(d, p + 4);
			if (tag(d, p, "COMM") && p + 26 <= d.length) {
				chans = MidiFileData.be16(d, p + 8);
				frames = MidiFileData.be32(d, p + 10);
				// 80-bit extended sample rate
				int exp = MidiFileData.be16(d, p + 16) & 0x7fff;
				long mant = MidiFileData.be32(d, p + 18);
				freq = (int) Math.round(mant * Math.pow(2, exp - 16383 - 31));
				ctype = BASS.BASS_CTYPE_STREAM_AIFF;
				return chans > 0 && freq > 0;
			}
			p += 8 + size + (size & 1);
		}
		return false;
	}

	private boolean readOgg(byte[] d) {
		int id = indexOf(d, "\u0001vorbis", 0);
		if (id < 0 || id + 16 > d.length)
			return false;
		chans = d[id + 11] & 0xff;
		freq = (int) le32(d, id + 12);
		// the granule position of the last page is the length in frames
		int last = -1;
		for (int p = d.length - 27; p >= 0; p--)
			if (tag(d, p, "OggS")) {
				last = p;
				break;
			}
		if (last < 0 || chans <= 0 || freq <= 0)
			return false;
		frames = le32(d, last + 6) | le32(d, last + 10) << 32;
		ctype = BASS.BASS_CTYPE_STREAM_OGG;
		return true;
	}

	/** FLAC (the FLAC add-on's format): the STREAMINFO block gives rate, channels and frames */
	private boolean readFlac(byte[] d) {
		if ((d[4] & 0x7f) != 0)
			return false;
		int p = 8 + 10;
		freq = (d[p] & 0xff) << 12 | (d[p + 1] & 0xff) << 4 | (d[p + 2] & 0xf0) >> 4;
		chans = ((d[p + 2] & 0x0e) >> 1) + 1;
		frames = (d[p + 3] & 0x0fL) << 32 | MidiFileData.be32(d, p + 4);
		ctype = 0x10900;
		return freq > 0;
	}

	private static final int[][] BITRATES = {
			// MPEG-1 layers 1, 2, 3
			{0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
			{0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
			{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
			// MPEG-2/2.5 layer 1, layers 2 and 3
			{0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
			{0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
	private static final int[] RATES = {44100, 48000, 32000};

	/** Walks the MPEG audio frames after any ID3v2 tag, counting their samples */
	private boolean readMpeg(byte[] d) {
		int p = 0;
		if (d.length >= 10 && d[0] == 'I' && d[1] == 'D' && d[2] == '3')
			p = 10 + ((d[6] & 0x7f) << 21 | (d[7] & 0x7f) << 14 | (d[8] & 0x7f) << 7 | d[9] & 0x7f);
		int found = 0;
		int skipped = 0;
		while (p + 4 <= d.length) {
			int h = (int) MidiFileData.be32(d, p);
			int len = frameLength(h);
			if (len <= 0 || (found == 0 && p + len + 4 <= d.length && frameLength((int) MidiFileData.be32(d, p + len)) <= 0)) {
				// resynchronise; give up on a long stretch of garbage before the first frame
				p++;
				if (found == 0 && ++skipped > 65536)
					return false;
				continue;
			}
			if (found == 0) {
				int version = (h >> 19) & 3, layer = 4 - ((h >> 17) & 3);
				freq = RATES[(h >> 10) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
				chans = ((h >> 6) & 3) == 3 ? 1 : 2;
				ctype = layer == 1 ? BASS.BASS_CTYPE_STREAM_MP1 : layer == 2 ? BASS.BASS_CTYPE_STREAM_MP2 : BASS.BASS_CTYPE_STREAM_MP3;
			}
			frames += samplesPerFrame(h);
			found++;
			p += len;
		}
		return found > 0;
	}

	private static int samplesPerFrame(int h) {
		int version = (h >> 19) & 3, layer = 4 - ((h >> 17) & 3);
		return layer == 1 ? 384 : layer == 2 || version == 3 ? 1152 : 576;
	}

	/** Byte length of the frame with this header, or 0 when it is not a frame header */
	private static int frameLength(int h) {
		if ((h & 0xffe00000) != 0xffe00000)
			return 0;
		int version = (h >> 19) & 3, layerBits = (h >> 17) & 3, brIndex = (h >> 12) & 15, srIndex = (h >> 10) & 3;
		if (version == 1 || layerBits == 0 || brIndex == 0 || brIndex == 15 || srIndex == 3)
			return 0;
		int layer = 4 - layerBits;
		boolean v1 = version == 3;
		int kbps = v1 ? BITRATES[layer - 1][brIndex] : BITRATES[layer == 1 ? 3 : 4][brIndex];
		int rate = RATES[srIndex] >> (v1 ? 0 : version == 2 ? 1 : 2);
		int padding = (h >> 9) & 1;
		if (layer == 1)
			return (12 * kbps * 1000 / rate + padding) * 4;
		return (layer == 3 && !v1 ? 72 : 144) * kbps * 1000 / rate + padding;
	}

	private static String name(byte[] d, int p, int len) {
		int end = p;
		while (end < p + len && end < d.length && d[end] != 0)
			end++;
		return new String(d, p, end - p, StandardCharsets.ISO_8859_1).trim();
	}

	private static int indexOf(byte[] d, String s, int from) {
		outer:
		for (int i = from; i + s.length() <= d.length; i++) {
			for (int j = 0; j < s.length(); j++)
				if (d[i + j] != (byte) s.charAt(j))
					continue outer;
			return i;
		}
		return -1;
	}

	private static boolean tag(byte[] d, int p, String t) {
		return indexOfAt(d, p, t);
	}

	private static boolean indexOfAt(byte[] d, int p, String t) {
		if (p < 0 || p + t.length() > d.length)
			return false;
		for (int i = 0; i < t.length(); i++)
			if (d[p + i] != (byte) t.charAt(i))
				return false;
		return true;
	}

	private static int le16(byte[] d, int p) {
		return (d[p] & 0xff) | (d[p + 1] & 0xff) << 8;
	}

	private static long le32(byte[] d, int p) {
		return MidiFileData.le32(d, p);
	}
}
