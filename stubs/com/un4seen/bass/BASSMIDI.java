// Stand-in for the BASSMIDI add-on of the BASS native library (com.un4seen.bass), written for
// this project from the calls its code makes. MIDI streams read the Standard MIDI File
// (MidiFileData) and report its events, marks, tempo and length; no sound is synthesized.
package com.un4seen.bass;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses MIDI data into MidiFileData and registers it as a Chan handle, then answers event, mark
 * and value queries from that parsed data under Chan.LOCK, turning ticks into byte positions
 * through the channel. SoundFont handles exist only as keys in the static maps, which are guarded
 * by the fontFlags lock. Each call reports its outcome through BASS.ok or BASS.error.
 */
public class BASSMIDI {
	public static final int BASS_CTYPE_STREAM_MIDI = 0x10d00;

	// Attributes
	public static final int BASS_ATTRIB_MIDI_PPQN = 0x12000;
	public static final int BASS_ATTRIB_MIDI_CHANS = 0x12002;
	public static final int BASS_ATTRIB_MIDI_VOICES = 0x12003;

	/** Position mode: ticks */
	public static final int BASS_POS_MIDI_TICK = 2;

	// Syncs: param is the mark type, the event type or the tick
	public static final int BASS_SYNC_MIDI_MARK = 0x10000;
	public static final int BASS_SYNC_MIDI_EVENT = 0x10004;
	public static final int BASS_SYNC_MIDI_TICK = 0x10005;

	/** Flag: mark positions in ticks rather than bytes */
	public static final int BASS_MIDI_MARK_TICK = 0x10000;

	// Event types
	public static final int MIDI_EVENT_NOTE = 1;
	public static final int MIDI_EVENT_PROGRAM = 2;
	public static final int MIDI_EVENT_CHANPRES = 3;
	public static final int MIDI_EVENT_PITCH = 4;
	public static final int MIDI_EVENT_PITCHRANGE = 5;
	public static final int MIDI_EVENT_DRUMS = 6;
	public static final int MIDI_EVENT_COARSETUNE = 8;
	public static final int MIDI_EVENT_BANK = 10;
	public static final int MIDI_EVENT_MODULATION = 11;
	public static final int MIDI_EVENT_VOLUME = 12;
	public static final int MIDI_EVENT_PAN = 13;
	public static final int MIDI_EVENT_EXPRESSION = 14;
	public static final int MIDI_EVENT_SUSTAIN = 15;
	public static final int MIDI_EVENT_SOUNDOFF = 16;
	public static final int MIDI_EVENT_RESET = 17;
	public static final int MIDI_EVENT_NOTESOFF = 18;
	public static final int MIDI_EVENT_PORTAMENTO = 19;
	public static final int MIDI_EVENT_PORTATIME = 20;
	public static final int MIDI_EVENT_PORTANOTE = 21;
	public static final int MIDI_EVENT_MODE = 22;
	public static final int MIDI_EVENT_REVERB = 23;
	public static final int MIDI_EVENT_CHORUS = 24;
	public static final int MIDI_EVENT_CUTOFF = 25;
	public static final int MIDI_EVENT_RESONANCE = 26;
	public static final int MIDI_EVENT_RELEASE = 27;
	public static final int MIDI_EVENT_ATTACK = 28;
	public static final int MIDI_EVENT_TEMPO = 62;
	public static final int MIDI_EVENT_CONTROL = 64;
	public static final int MIDI_EVENT_KEYPRES = 66;
	public static final int MIDI_EVENT_BANK_LSB = 70;
	public static final int MIDI_EVENT_SYSTEMEX = 0x10002;

	// MIDI_EVENT_SYSTEMEX values
	public static final int MIDI_SYSTEM_GM1 = 1;
	public static final int MIDI_SYSTEM_GM2 = 2;
	public static final int MIDI_SYSTEM_XG = 3;
	public static final int MIDI_SYSTEM_GS = 4;

	private static final Map<Integer, Integer> fontFlags = new HashMap<>();
	private static final Map<Integer, Float> fontVolumes = new HashMap<>();
	private static int nextFont = 0x50000000;

	public static class BASS_MIDI_EVENT {
		public int event;
		public int param;
		public int chan;
		public int tick;
		public int pos;
	}

	public static class BASS_MIDI_MARK {
		public int pos;
		public String text;
	}

	public static class BASS_MIDI_MARKB {
		public int track;
		public int pos;
		public byte[] text;
	}

	public static class BASS_MIDI_FONT {
		public int font;
		public int preset;
	}

	public static class BASS_MIDI_FONTINFO {
		public String name;
		public int presets;
		public int samsize;
	}

	public static class BASS_MIDI_FONTEX2 {
		public int font;
		public int spreset;
		public int sbank;
		public int dpreset;
		public int dbank;
		public int dbanklsb;
		public int minchan;
		public int numchan;
	}

	/**
	 * Returns a fixed value, whereas BASSMIDI reports the version of the native library that is
	 * actually loaded.
	 */
	public static int BASS_MIDI_GetVersion() {
		return 0x02041000;
	}

	// Streams

	public static int BASS_MIDI_StreamCreateFile(String file, long offset, long length, int flags, int freq) {
		byte[] data = BASS.readFile(file, offset, length);
		return data == null ? 0 : create(data, flags, freq, file, null, null);
	}

	public static int BASS_MIDI_StreamCreateFile(ByteBuffer file, long offset, long length, int flags, int freq) {
		byte[] data = BASS.readBuffer(file, offset, length);
		return data == null ? 0 : create(data, flags, freq, null, null, null);
	}

	/**
	 * The system argument is ignored here, whereas BASSMIDI uses it to choose how the file is
	 * read.
	 */
	public static int BASS_MIDI_StreamCreateFileUser(int system, int flags, BASS.BASS_FILEPROCS procs, Object user, int freq) {
		byte[] data = BASS.readProcs(procs, user);
		return data == null ? 0 : create(data, flags, freq, null, procs, user);
	}

	/** A stream without a file: it holds no events and plays only those sent to it */
	public static int BASS_MIDI_StreamCreate(int channels, int flags, int freq) {
		byte[] empty = {'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96,
				'M', 'T', 'r', 'k', 0, 0, 0, 4, 0, (byte) 0xFF, 0x2F, 0};
		return create(empty, flags, freq, null, null, null);
	}

	private static int create(byte[] data, int flags, int freq, String name, BASS.BASS_FILEPROCS procs, Object user) {
		MidiFileData m;
		try {
			m = MidiFileData.parse(data);
		} catch (RuntimeException e) {
			BASS.error(BASS.BASS_ERROR_FILEFORM);
			return 0;
		}
		synchronized (Chan.LOCK) {
			Chan c = new Chan(flags);
			c.freq = freq > 0 ? freq : Chan.outputFreq;
			c.chans = 2;
			c.filename = name;
			c.procs = procs;
			c.procsUser = user;
			c.setMidi(m);
			BASS.ok();
			return c.register();
		}
	}

	private static Chan midi(int handle) {
		Chan c = Chan.get(handle);
		if (c != null && !c.isMidi()) {
			BASS.error(BASS.BASS_ERROR_HANDLE);
			return null;
		}
		return c;
	}

	/**
	 * Events of one type (all types with filter 0) from one track or all (-1), in position order.
	 * Returns the count; with an array, fills it up to its length.
	 */
	public static int BASS_MIDI_StreamGetEvents(int handle, int track, int filter, BASS_MIDI_EVENT[] events) {
		synchronized (Chan.LOCK) {
			Chan c = midi(handle);
			if (c == null)
				return -1;
			List<MidiFileData.Event> all = filter == 0 ? c.midi.events : c.events(filter);
			List<MidiFileData.Event> l = new ArrayList<>();
			for (MidiFileData.Event e : all)
				if (track < 0 || e.track == track)
					l.add(e);
			if (events != null) {
				for (int i = 0; i < l.size() && i < events.length; i++) {
					MidiFileData.Event e = l.get(i);
					BASS_MIDI_EVENT o = new BASS_MIDI_EVENT();
					o.event = e.type;
					o.param = e.param;
					o.chan = e.chan;
					o.tick = e.tick;
					o.pos = (int) c.tickToBytes(e.tick);
					events[i] = o;
				}
			}
			BASS.ok();
			return l.size();
		}
	}

	private static List<MidiFileData.Mark> marks(Chan c, int track, int type) {
		List<MidiFileData.Mark> l = new ArrayList<>();
		for (MidiFileData.Mark m : c.marks(type & 0xffff))
			if (track < 0 || m.track == track)
				l.add(m);
		return l;
	}

	private static int markPos(Chan c, MidiFileData.Mark m, int type) {
		return (type & BASS_MIDI_MARK_TICK) != 0 ? m.tick : (int) c.tickToBytes(m.tick);
	}

	public static int BASS_MIDI_StreamGetMarks(int handle, int track, int type, BASS_MIDI_MARK[] marks) {
		synchronized (Chan.LOCK) {
			Chan c = midi(handle);
			if (c == null)
				return -1;
			List<MidiFileData.Mark> l = marks(c, track, type);
			if (marks != null)
				for (int i = 0; i < l.size() && i < marks.length; i++) {
					MidiFileData.Mark m = l.get(i);
					BASS_MIDI_MARK o = new BASS_MIDI_MARK();
					o.pos = markPos(c, m, type);
					o.text = new String(m.text, StandardCharsets.ISO_8859_1);
					marks[i] = o;
				}
			BASS.ok();
			return l.size();
		}
	}

	public static int BASS_MIDI_StreamGetMarks(int handle, int track, int type, BASS_MIDI_MARKB[] marks) {
		synchronized (Chan.LOCK) {
			Chan c = midi(handle);
			if (c == null)
				return -1;
			List<MidiFileData.Mark> l = marks(c, track, type);
			if (marks != null)
				for (int i = 0; i < l.size() && i < marks.length; i++) {
					MidiFileData.Mark m = l.get(i);
					BASS_MIDI_MARKB o = new BASS_MIDI_MARKB();
					o.track = m.track;
					o.pos = markPos(c, m, type);
					o.text = m.text.clone();
					marks[i] = o;
				}
			BASS.ok();
			return l.size();
		}
	}

	/** One mark of a type, by its index among the marks of that type in all tracks */
	public static boolean BASS_MIDI_StreamGetMark(int handle, int type, int index, BASS_MIDI_MARKB mark) {
		synchronized (Chan.LOCK) {
			Chan c = midi(handle);
			if (c == null)
				return false;
			List<MidiFileData.Mark> l = marks(c, -1, type);
			if (index < 0 || index >= l.size()) {
				BASS.error(BASS.BASS_ERROR_ILLPARAM);
				return false;
			}
			MidiFileData.Mark m = l.get(index);
			mark.track = m.track;
			mark.pos = markPos(c, m, type);
			mark.text = m.text.clone();
			BASS.ok();
			return true;
		}
	}

	/** Applies an event to a channel of the stream. A tempo event sets the tempo played */
	public static boolean BASS_MIDI_StreamEvent(int handle, int chan, int event, int param) {
		Chan c = BASS.update(handle);
		synchronized (Chan.LOCK) {
			if (c == null || !c.isMidi()) {
				if (c != null)
					BASS.error(BASS.BASS_ERROR_HANDLE);
				return false;
			}
			int chans = Math.round(c.attributes.get(BASS_ATTRIB_MIDI_CHANS));
			if (chan < 0 || chan >= chans) {
				BASS.error(BASS.BASS_ERROR_ILLPARAM);
				return false;
			}
			// Only a tempo event changes what the stream does, and it reschedules the channel. Any
			// other event is only recorded under its channel and type for
			// BASS_MIDI_StreamGetEvent, whereas BASSMIDI applies it to the sound it synthesizes.
			if (event == MIDI_EVENT_TEMPO) {
				if (param <= 0) {
					BASS.error(BASS.BASS_ERROR_ILLPARAM);
					return false;
				}
				c.tempo = param;
				c.schedule();
			} else
				c.eventValues.put((long) chan << 32 | event, param);
			BASS.ok();
			return true;
		}
	}

	/**
	 * The current value of an event on a channel: the tempo played, a value set by
	 * BASS_MIDI_StreamEvent, or the last value in the file up to the position; -1 if none.
	 */
	public static int BASS_MIDI_StreamGetEvent(int handle, int chan, int event) {
		Chan c = BASS.update(handle);
		synchronized (Chan.LOCK) {
			if (c == null || !c.isMidi()) {
				if (c != null)
					BASS.error(BASS.BASS_ERROR_HANDLE);
				return -1;
			}
			BASS.ok();
			if (event == MIDI_EVENT_TEMPO)
				return c.tempo;
			Integer v = c.eventValues.get((long) chan << 32 | event);
			if (v != null)
				return v;
			int res = -1;
			for (MidiFileData.Event e : c.events(event)) {
				if (e.tick > c.pos)
					break;
				if (e.chan == chan)
					res = e.param;
			}
			return res;
		}
	}

	// SoundFonts: kept by handle; their samples are never rendered

	public static int BASS_MIDI_FontInitUser(BASS.BASS_FILEPROCS procs, Object user, int flags) {
		if (procs == null) {
			BASS.error(BASS.BASS_ERROR_ILLPARAM);
			return 0;
		}
		// Only the 12-byte header is read and checked for a RIFF sfbk form, and the flags are only
		// stored. No presets or samples are read, whereas BASSMIDI loads the SoundFont itself.
		ByteBuffer head = ByteBuffer.allocateDirect(12);
		int n;
		try {
			if (!procs.FILESEEKPROC(0, user) && procs.FILELENPROC(user) < 12) {
				BASS.error(BASS.BASS_ERROR_FILEOPEN);
				return 0;
			}
			n = procs.FILEREADPROC(head, 12, user);
		} catch (RuntimeException e) {
			BASS.error(BASS.BASS_ERROR_FILEOPEN);
			return 0;
		}
		byte[] h = new byte[12];
		head.position(0);
		head.get(h);
		String riff = new String(h, 0, 4, StandardCharsets.ISO_8859_1);
		String kind = new String(h, 8, 4, StandardCharsets.ISO_8859_1);
		if (n < 12 || !riff.equals("RIFF") || !kind.equalsIgnoreCase("sfbk")) {
			BASS.error(BASS.BASS_ERROR_FILEFORM);
			return 0;
		}
		synchronized (fontFlags) {
			int font = nextFont++;
			fontFlags.put(font, flags);
			BASS.ok();
			return font;
		}
	}

	/** Changes the flags in mask to those in flags; returns the new flags, or -1 */
	public static int BASS_MIDI_FontFlags(int handle, int flags, int mask) {
		synchronized (fontFlags) {
			Integer old = fontFlags.get(handle);
			if (old == null) {
				BASS.error(BASS.BASS_ERROR_HANDLE);
				return -1;
			}
			int v = (old & ~mask) | (flags & mask);
			fontFlags.put(handle, v);
			BASS.ok();
			return v;
		}
	}

	/** Sets the volume of a SoundFont (1 = as recorded); kept, as no sound is rendered */
	public static boolean BASS_MIDI_FontSetVolume(int handle, float volume) {
		synchronized (fontFlags) {
			if (!fontFlags.containsKey(handle) || volume < 0) {
				BASS.error(fontFlags.containsKey(handle) ? BASS.BASS_ERROR_ILLPARAM : BASS.BASS_ERROR_HANDLE);
				return false;
			}
			fontVolumes.put(handle, volume);
			BASS.ok();
			return true;
		}
	}

	/** Frees a SoundFont handle */
	public static boolean BASS_MIDI_FontFree(int handle) {
		synchronized (fontFlags) {
			fontVolumes.remove(handle);
			if (fontFlags.remove(handle) == null) {
				BASS.error(BASS.BASS_ERROR_HANDLE);
				return false;
			}
			BASS.ok();
			return true;
		}
	}

	public static boolean BASS_MIDI_StreamSetFonts(int handle, BASS_MIDI_FONTEX2[] fonts, int count) {
		synchronized (Chan.LOCK) {
			Chan c = midi(handle);
			if (c == null)
				return false;
			if (fonts == null || count < 0 || count > fonts.length) {
				BASS.error(BASS.BASS_ERROR_ILLPARAM);
				return false;
			}
			c.fonts = java.util.Arrays.copyOf(fonts, count);
			BASS.ok();
			return true;
		}
	}

	/** The fonts set on the stream: their count, and up to count of them copied */
	public static int BASS_MIDI_StreamGetFonts(int handle, BASS_MIDI_FONT[] fonts, int count) {
		synchronized (Chan.LOCK) {
			Chan c = midi(handle);
			if (c == null)
				return -1;
			if (fonts != null)
				for (int i = 0; i < c.fonts.length && i < count && i < fonts.length; i++) {
					BASS_MIDI_FONT f = new BASS_MIDI_FONT();
					f.font = c.fonts[i].font;
					f.preset = c.fonts[i].spreset;
					fonts[i] = f;
				}
			BASS.ok();
			return c.fonts.length;
		}
	}

	/** Samples are not rendered, so there is nothing to load */
	public static boolean BASS_MIDI_StreamLoadSamples(int handle) {
		synchronized (Chan.LOCK) {
			Chan c = midi(handle);
			if (c == null)
				return false;
			BASS.ok();
			return true;
		}
	}
}
