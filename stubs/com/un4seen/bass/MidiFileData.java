// Stand-in for the BASS native library (com.un4seen.bass), written for this project from the
// calls its code makes. This part reads a Standard MIDI File the way a MIDI stream reports it.
package com.un4seen.bass;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A Standard MIDI File (format 0, 1 or 2) read into the events and marks a BASSMIDI stream
 * reports: channel events by MIDI_EVENT_* type, meta events as marks, tempo map, tick length.
 */
final class MidiFileData {
	static final class Event {
		final int type, param, chan, tick, track, order;

		Event(int type, int param, int chan, int tick, int track, int order) {
			this.type = type;
			this.param = param;
			this.chan = chan;
			this.tick = tick;
			this.track = track;
			this.order = order;
		}
	}

	static final class Mark {
		final int type, tick, track, order;
		final byte[] text;

		Mark(int type, int tick, int track, int order, byte[] text) {
			this.type = type;
			this.tick = tick;
			this.track = track;
			this.order = order;
			this.text = text;
		}
	}

	/** Ticks per quarter note */
	int ppqn;
	/** Highest channel used + 1, rounded up to a block of 16 */
	int channels = 16;
	/** Tick of the last event of any track */
	int lengthTicks;
	final List<Event> events = new ArrayList<>();
	final List<Mark> marks = new ArrayList<>();
	/** Tempo changes (type 62) in tick order, the map of ticks to time */
	final List<Event> tempos = new ArrayList<>();

	private int order;

	/**
	 * Reads the file, or throws IllegalArgumentException when it is not a Standard MIDI File. A
	 * RIFF RMID wrapper is accepted.
	 */
	static MidiFileData parse(byte[] data) {
		int off = 0;
		if (data.length >= 20 && tag(data, 0, "RIFF") && tag(data, 8, "RMID")) {
			off = 12;
			while (off + 8 <= data.length && !tag(data, off, "data"))
				off += 8 + (int) le32(data, off + 4) + (int) (le32(data, off + 4) & 1);
			off += 8;
		}
		if (off + 14 > data.length || !tag(data, off, "MThd"))
			throw new IllegalArgumentException("Not a MIDI file");
		int hlen = (int) be32(data, off + 4);
		int ntracks = be16(data, off + 10);
		int division = be16(data, off + 12);
		MidiFileData f = new MidiFileData();
		// SMPTE division: frames per second times ticks per frame gives ticks per second; with a
		// fixed 500000 tempo that is ticks per half second per quarter
		if ((division & 0x8000) != 0) {
			int fps = -(byte) (division >> 8);
			f.ppqn = fps * (division & 0xff) / 2;
		} else
			f.ppqn = division;
		if (f.ppqn <= 0)
			throw new IllegalArgumentException("Bad MIDI division");
		int p = off + 8 + hlen;
		int maxChan = 0;
		for (int t = 0; t < ntracks && p + 8 <= data.length; t++) {
			if (!tag(data, p, "MTrk")) {
				// skip unknown chunks
				p += 8 + (int) be32(data, p + 4);
				t--;
				continue;
			}
			int len = (int) be32(data, p + 4);
			int start = p + 8;
			int end = Math.min(data.length, start + len);
			maxChan = Math.max(maxChan, f.readTrack(data, start, end, t));
			p = start + len;
		}
		f.channels = Math.max(16, (maxChan / 16 + 1) * 16);
		Comparator<Event> ec = (a, b) -> a.tick != b.tick ? Integer.compare(a.tick, b.tick) : Integer.compare(a.order, b.order);
		Collections.sort(f.events, ec);
		Collections.sort(f.tempos, ec);
		Collections.sort(f.marks, (a, b) -> a.tick != b.tick ? Integer.compare(a.tick, b.tick) : Integer.compare(a.order, b.order));
		return f;
	}

	/** Reads one track, returns the highest channel index it used */
	private int readTrack(byte[] d, int p, int end, int track) {
		int tick = 0;
		int status = 0;
		int port = 0;
		int maxChan = 0;
		int[] rpnMsb = new int[16], rpnLsb = new int[16];
		java.util.Arrays.fill(rpnMsb, 127);
		java.util.Arrays.fill(rpnLsb, 127);
		while (p < end) {
			int[] vl = readVar(d, p, end);
			tick += vl[0];
			p = vl[1];
			if (p >= end)
				break;
			int b = d[p] & 0xff;
			if (b >= 0x80) {
				p++;
				// meta and sysex events should cancel running status, but files that go on
				// using it after them are read too
				if (b < 0xf0)
					status = b;
			} else if (status == 0) {
				break; // data byte with no running status: broken track
			} else
				b = status;
			if (b == 0xff) {
				if (p >= end)
					break;
				int type = d[p++] & 0xff;
				int lenStart = p;
				vl = readVar(d, p, end);
				int len = vl[0];
				p = vl[1];
				int dataEnd = Math.min(end, p + len);
				byte[] body = java.util.Arrays.copyOfRange(d, p, dataEnd);
				switch (type) {
					case 0x01: addMark(3, tick, track, body); break;
					case 0x02: addMark(6, tick, track, body); break;
					case 0x03: addMark(7, tick, track, body); break;
					case 0x04: addMark(8, tick, track, body); break;
					case 0x05: addMark(2, tick, track, body); break;
					case 0x06: addMark(0, tick, track, body); break;
					case 0x07: addMark(1, tick, track, body); break;
					case 0x21:
						if (body.length > 0)
							port = body[0] & 0xff;
						break;
					case 0x2f:
						p = end; // end of track
						break;
					case 0x51:
						if (body.length >= 3) {
							int tempo = (body[0] & 0xff) << 16 | (body[1] & 0xff) << 8 | body[2] & 0xff;
							Event e = new Event(BASSMIDI.MIDI_EVENT_TEMPO, tempo, 0, tick, track, order++);
							events.add(e);
							tempos.add(e);
						}
						break;
					case 0x58:
						if (body.length >= 4) {
							// "numerator/denominator clocks 32nds", e.g. "4/4 24 8"
							String s = (body[0] & 0xff) + "/" + (1 << (body[1] & 0xff)) + " " + (body[2] & 0xff) + " " + (body[3] & 0xff);
							addMark(4, tick, track, s.getBytes(StandardCharsets.ISO_8859_1));
						}
						break;
					case 0x59:
						if (body.length >= 2) {
							// "sharps/flats minor", e.g. "-2 0"
							String s = body[0] + " " + (body[1] & 0xff);
							addMark(5, tick, track, s.getBytes(StandardCharsets.ISO_8859_1));
						}
						break;
					case 0x7f:
						// sequencer specific: the length prefix is kept with the data
						addMark(10, tick, track, java.util.Arrays.copyOfRange(d, lenStart, dataEnd));
						break;
					default:
						break;
				}
				if (p != end)
					p = dataEnd;
			} else if (b == 0xf0 || b == 0xf7) {
				vl = readVar(d, p, end);
				int len = vl[0];
				p = vl[1];
				int dataEnd = Math.min(end, p + len);
				if (b == 0xf0)
					readSysex(d, p, dataEnd, tick, track);
				p = dataEnd;
			} else {
				int chan = (b & 0x0f) + 16 * port;
				int kind = b & 0xf0;
				int n = (kind == 0xc0 || kind == 0xd0) ? 1 : 2;
				if (p + n > end)
					break;
				int d1 = d[p] & 0x7f, d2 = n == 2 ? d[p + 1] & 0x7f : 0;
				p += n;
				maxChan = Math.max(maxChan, chan);
				int c16 = b & 0x0f;
				switch (kind) {
					case 0x80: add(BASSMIDI.MIDI_EVENT_NOTE, d1, chan, tick, track); break;
					case 0x90: add(BASSMIDI.MIDI_EVENT_NOTE, d1 | d2 << 8, chan, tick, track); break;
					case 0xa0: add(BASSMIDI.MIDI_EVENT_KEYPRES, d1 | d2 << 8, chan, tick, track); break;
					case 0xc0: add(BASSMIDI.MIDI_EVENT_PROGRAM, d1, chan, tick, track); break;
					case 0xd0: add(BASSMIDI.MIDI_EVENT_CHANPRES, d1, chan, tick, track); break;
					case 0xe0: add(BASSMIDI.MIDI_EVENT_PITCH, d1 | d2 << 7, chan, tick, track); break;
					case 0xb0:
						if (d1 == 101) rpnMsb[c16] = d2;
						else if (d1 == 100) rpnLsb[c16] = d2;
						else if (d1 == 99 || d1 == 98) rpnMsb[c16] = rpnLsb[c16] = 127;
						if (d1 == 6 && rpnMsb[c16] == 0) {
							if (rpnLsb[c16] == 0) add(BASSMIDI.MIDI_EVENT_PITCHRANGE, d2, chan, tick, track);
							else if (rpnLsb[c16] == 2) add(BASSMIDI.MIDI_EVENT_COARSETUNE, d2, chan, tick, track);
							break;
						}
						int ev = controlEvent(d1);
						if (ev != 0)
							add(ev, d2, chan, tick, track);
						else
							add(BASSMIDI.MIDI_EVENT_CONTROL, d1 | d2 << 8, chan, tick, track);
						break;
					default:
						break;
				}
			}
		}
		lengthTicks = Math.max(lengthTicks, tick);
		return maxChan;
	}

	/** The MIDI_EVENT_* a controller number becomes, 0 for the generic MIDI_EVENT_CONTROL */
	private static int controlEvent(int cc) {
		switch (cc) {
			case 0: return BASSMIDI.MIDI_EVENT_BANK;
			case 1: return BASSMIDI.MIDI_EVENT_MODULATION;
			case 5: return BASSMIDI.MIDI_EVENT_PORTATIME;
			case 7: return BASSMIDI.MIDI_EVENT_VOLUME;
			case 10: return BASSMIDI.MIDI_EVENT_PAN;
			case 11: return BASSMIDI.MIDI_EVENT_EXPRESSION;
			case 32: return BASSMIDI.MIDI_EVENT_BANK_LSB;
			case 64: return BASSMIDI.MIDI_EVENT_SUSTAIN;
			case 65: return BASSMIDI.MIDI_EVENT_PORTAMENTO;
			case 71: return BASSMIDI.MIDI_EVENT_RESONANCE;
			case 72: return BASSMIDI.MIDI_EVENT_RELEASE;
			case 73: return BASSMIDI.MIDI_EVENT_ATTACK;
			case 74: return BASSMIDI.MIDI_EVENT_CUTOFF;
			case 84: return BASSMIDI.MIDI_EVENT_PORTANOTE;
			case 91: return BASSMIDI.MIDI_EVENT_REVERB;
			case 93: return BASSMIDI.MIDI_EVENT_CHORUS;
			case 120: return BASSMIDI.MIDI_EVENT_SOUNDOFF;
			case 121: return BASSMIDI.MIDI_EVENT_RESET;
			case 123: return BASSMIDI.MIDI_EVENT_NOTESOFF;
			case 126:
			case 127: return BASSMIDI.MIDI_EVENT_MODE;
			default: return 0;
		}
	}

	/** System resets become MIDI_EVENT_SYSTEMEX with the MIDI_SYSTEM_* they select */
	private void readSysex(byte[] d, int p, int end, int tick, int track) {
		int n = end - p;
		int sys = -1;
		if (n >= 4 && d[p] == 0x7e && (d[p + 2] & 0xff) == 0x09) {
			if (d[p + 3] == 0x01) sys = BASSMIDI.MIDI_SYSTEM_GM1;
			else if (d[p + 3] == 0x03) sys = BASSMIDI.MIDI_SYSTEM_GM2;
		} else if (n >= 7 && d[p] == 0x43 && (d[p + 1] & 0xf0) == 0x10 && d[p + 2] == 0x4c
				&& d[p + 3] == 0 && d[p + 4] == 0 && d[p + 5] == 0x7e && d[p + 6] == 0) {
			sys = BASSMIDI.MIDI_SYSTEM_XG;
		} else if (n >= 8 && d[p] == 0x41 && d[p + 2] == 0x42 && d[p + 3] == 0x12
				&& d[p + 4] == 0x40 && d[p + 5] == 0 && d[p + 6] == 0x7f && d[p + 7] == 0) {
			sys = BASSMIDI.MIDI_SYSTEM_GS;
		} else if (n >= 8 && d[p] == 0x41 && d[p + 2] == 0x42 && d[p + 3] == 0x12
				&& d[p + 4] == 0x40 && (d[p + 5] & 0xf0) == 0x10 && d[p + 6] == 0x15) {
			// GS "use for rhythm part": drums on or off for a part (parts 1-9 are channels 0-8,
			// part 0 is channel 9, parts 10-15 are channels 10-15)
			int part = d[p + 5] & 0x0f;
			int chan = part == 0 ? 9 : part <= 9 ? part - 1 : part;
			add(BASSMIDI.MIDI_EVENT_DRUMS, d[p + 7] != 0 ? 1 : 0, chan, tick, track);
		}
		if (sys != -1)
			add(BASSMIDI.MIDI_EVENT_SYSTEMEX, sys, 0, tick, track);
	}

	private void add(int type, int param, int chan, int tick, int track) {
		events.add(new Event(type, param, chan, tick, track, order++));
	}

	private void addMark(int type, int tick, int track, byte[] text) {
		marks.add(new Mark(type, tick, track, order++, text));
	}

	/** Seconds from the start to a tick, with the file's tempo map */
	double ticksToSeconds(double tick) {
		double sec = 0;
		double last = 0;
		int tempo = 500000;
		for (Event e : tempos) {
			if (e.tick >= tick)
				break;
			sec += (e.tick - last) * tempo / (1e6 * ppqn);
			last = e.tick;
			tempo = e.param;
		}
		return sec + (tick - last) * tempo / (1e6 * ppqn);
	}

	/** The tick reached after the given seconds, with the file's tempo map */
	double secondsToTicks(double seconds) {
		double sec = 0;
		double last = 0;
		int tempo = 500000;
		for (Event e : tempos) {
			double next = sec + (e.tick - last) * tempo / (1e6 * ppqn);
			if (next > seconds)
				break;
			sec = next;
			last = e.tick;
			tempo = e.param;
		}
		return last + (seconds - sec) * 1e6 * ppqn / tempo;
	}

	/** The file's tempo at a tick */
	int tempoAt(double tick) {
		int tempo = 500000;
		for (Event e : tempos) {
			if (e.tick > tick)
				break;
			tempo = e.param;
		}
		return tempo;
	}

	/** Tick of the first tempo change after the tick, or -1 */
	int nextTempoTick(double tick) {
		for (Event e : tempos)
			if (e.tick > tick)
				return e.tick;
		return -1;
	}

	private static boolean tag(byte[] d, int p, String t) {
		if (p + 4 > d.length)
			return false;
		for (int i = 0; i < 4; i++)
			if (d[p + i] != t.charAt(i))
				return false;
		return true;
	}

	static long be32(byte[] d, int p) {
		return (d[p] & 0xffL) << 24 | (d[p + 1] & 0xff) << 16 | (d[p + 2] & 0xff) << 8 | d[p + 3] & 0xff;
	}

	static int be16(byte[] d, int p) {
		return (d[p] & 0xff) << 8 | d[p + 1] & 0xff;
	}

	static long le32(byte[] d, int p) {
		return (d[p] & 0xffL) | (d[p + 1] & 0xff) << 8 | (d[p + 2] & 0xff) << 16 | (d[p + 3] & 0xffL) << 24;
	}

	/** Variable-length quantity: value and the offset after it */
	private static int[] readVar(byte[] d, int p, int end) {
		int v = 0;
		for (int i = 0; i < 4 && p < end; i++) {
			int b = d[p++] & 0xff;
			v = v << 7 | b & 0x7f;
			if ((b & 0x80) == 0)
				break;
		}
		return new int[]{v, p};
	}
}
