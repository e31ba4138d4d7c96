// Stand-in for the BASS native library (com.un4seen.bass), written for this project from the
// calls its code makes. This part is the channel model: handles, positions, lengths and syncs.
package com.un4seen.bass;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One BASS channel (stream, MIDI stream or music). No sound is made: a playing channel's position
 * advances with SystemClock.uptimeMillis(), and reading data from a channel that is not playing
 * (a decoding read) advances it by the bytes read. Syncs set on a position, a MIDI tick, mark or
 * event, or on the end are called when the position passes them, on the thread that moves it:
 * a position query, a data read, or a message on the main looper set for the next one.
 */
final class Chan {
	static final Object LOCK = new Object();
	static final Map<Integer, Chan> CHANNELS = new HashMap<>();
	static final Map<Integer, Chan> SYNC_OWNERS = new HashMap<>();
	static final Map<Integer, Chan> FX_OWNERS = new HashMap<>();
	static int nextHandle = 0x10000;
	static int nextSync = 1;
	static int outputFreq = 44100;
	private static Handler mainHandler;

	static final class Sync {
		final int handle, type;
		final long param;
		final BASS.SYNCPROC proc;
		final Object user;

		Sync(int handle, int type, long param, BASS.SYNCPROC proc, Object user) {
			this.handle = handle;
			this.type = type;
			this.param = param;
			this.proc = proc;
			this.user = user;
		}
	}

	/** A sync that is due, with the data its callback gets */
	private static final class Due {
		final Sync sync;
		final int data;

		Due(Sync sync, int data) {
			this.sync = sync;
			this.data = data;
		}
	}

	final int handle;
	int ctype;
	int freq;
	int chans = 2;
	int flags;
	String filename;
	MidiFileData midi;
	AudioFileData file;
	BASS.BASS_FILEPROCS procs;
	Object procsUser;
	/** Channel of a mixer it was added to, 0 if none */
	int mixer;
	/** A mixer (BASS_Mixer_StreamCreate): the channels added to it play while it plays */
	boolean isMixer;

	/** Length in the channel's unit: MIDI ticks, or bytes for other channels */
	long lengthUnits;
	/** Length in bytes */
	long lengthBytes;
	/** Position in the channel's unit */
	double pos;
	/** Position in bytes (for MIDI, it follows the tempo actually played) */
	double posBytes;
	/** MIDI tempo being played, microseconds per quarter note */
	int tempo = 500000;
	/** Syncs on positions below this (in units) have been called */
	long firedTo;
	boolean ended;

	int state = BASS.BASS_ACTIVE_STOPPED;
	long lastUptime;
	int seekGeneration;
	boolean advancing;

	final Map<Integer, Float> attributes = new HashMap<>();
	final List<Sync> syncs = new ArrayList<>();
	final List<Integer> fx = new ArrayList<>();
	/** Values set with BASS_MIDI_StreamEvent, keyed by (channel << 32 | event) */
	final Map<Long, Integer> eventValues = new HashMap<>();
	BASSMIDI.BASS_MIDI_FONTEX2[] fonts = new BASSMIDI.BASS_MIDI_FONTEX2[0];

	/** MIDI events and marks split by type, in position order */
	private final Map<Integer, List<MidiFileData.Event>> eventsByType = new HashMap<>();
	private final Map<Integer, List<MidiFileData.Mark>> marksByType = new HashMap<>();
	private final Runnable tick = this::onTimer;

	Chan(int flags) {
		this.handle = nextHandle++;
		this.flags = flags;
		attributes.put(BASS.BASS_ATTRIB_VOL, 1f);
		attributes.put(BASS.BASS_ATTRIB_BUFFER, 0f);
	}

	static Chan get(int handle) {
		Chan c = CHANNELS.get(handle);
		if (c == null)
			BASS.error(BASS.BASS_ERROR_HANDLE);
		return c;
	}

	int register() {
		CHANNELS.put(handle, this);
		return handle;
	}

	boolean isMidi() {
		return midi != null;
	}

	void setMidi(MidiFileData m) {
		midi = m;
		ctype = BASSMIDI.BASS_CTYPE_STREAM_MIDI;
		attributes.put(BASSMIDI.BASS_ATTRIB_MIDI_PPQN, (float) m.ppqn);
		attributes.put(BASSMIDI.BASS_ATTRIB_MIDI_CHANS, (float) m.channels);
		attributes.put(BASSMIDI.BASS_ATTRIB_MIDI_VOICES, 128f);
		for (MidiFileData.Event e : m.events)
			eventsByType.computeIfAbsent(e.type, k -> new ArrayList<>()).add(e);
		for (MidiFileData.Mark mk : m.marks)
			marksByType.computeIfAbsent(mk.type, k -> new ArrayList<>()).add(mk);
		lengthUnits = m.lengthTicks;
		lengthBytes = secondsToBytes(m.ticksToSeconds(m.lengthTicks));
		tempo = m.tempoAt(0);
	}

	void setFile(AudioFileData f) {
		file = f;
		ctype = f.ctype;
		freq = f.freq;
		chans = Math.max(1, f.chans);
		lengthBytes = f.frames * frameBytes();
		lengthUnits = lengthBytes;
	}

	int frameBytes() {
		int sample = (flags & BASS.BASS_SAMPLE_FLOAT) != 0 ? 4 : (flags & BASS.BASS_SAMPLE_8BITS) != 0 ? 1 : 2;
		return chans * sample;
	}

	double bytesPerSecond() {
		return (double) freq * frameBytes();
	}

	long secondsToBytes(double seconds) {
		return (long) (seconds * freq) * frameBytes();
	}

	List<MidiFileData.Event> events(int type) {
		List<MidiFileData.Event> l = eventsByType.get(type);
		return l != null ? l : new ArrayList<>();
	}

	List<MidiFileData.Mark> marks(int type) {
		List<MidiFileData.Mark> l = marksByType.get(type);
		return l != null ? l : new ArrayList<>();
	}

	/** Byte position of a MIDI tick, with the file's tempo map */
	long tickToBytes(long tick) {
		return secondsToBytes(midi.ticksToSeconds(tick));
	}

	/** Units per second at the current position */
	private double rate() {
		return isMidi() ? midi.ppqn * 1e6 / tempo : bytesPerSecond();
	}

	// Positioning, under LOCK

	boolean setPositionBytes(long bytes) {
		if (bytes < 0 || bytes > lengthBytes) {
			BASS.error(BASS.BASS_ERROR_POSITION);
			return false;
		}
		if (isMidi())
			moveTo(midi.secondsToTicks(bytes / bytesPerSecond()), bytes);
		else
			moveTo(bytes, bytes);
		return true;
	}

	boolean setPositionTick(long tick) {
		if (!isMidi()) {
			BASS.error(BASS.BASS_ERROR_NOTAVAIL);
			return false;
		}
		if (tick < 0 || tick > lengthUnits) {
			BASS.error(BASS.BASS_ERROR_POSITION);
			return false;
		}
		moveTo(tick, tickToBytes(tick));
		return true;
	}

	private void moveTo(double units, double bytes) {
		pos = units;
		posBytes = bytes;
		firedTo = (long) Math.ceil(units);
		ended = false;
		if (isMidi())
			tempo = midi.tempoAt(units);
		seekGeneration++;
		lastUptime = SystemClock.uptimeMillis();
		// a channel of a playing mixer plays again from where it is moved to
		Chan m = mixer != 0 ? CHANNELS.get(mixer) : null;
		if (m != null && m.state == BASS.BASS_ACTIVE_PLAYING)
			state = BASS.BASS_ACTIVE_PLAYING;
		schedule();
	}

	// Mixers, under LOCK

	/** The channels added to this mixer */
	List<Chan> sources() {
		List<Chan> l = new ArrayList<>();
		for (Chan c : CHANNELS.values())
			if (c.mixer == handle)
				l.add(c);
		return l;
	}

	/** A channel of a mixer takes the mixer's state: it plays while the mixer plays */
	void follow(int mixerState) {
		int st;
		if (mixerState == BASS.BASS_ACTIVE_PLAYING)
			st = ended ? BASS.BASS_ACTIVE_STOPPED : BASS.BASS_ACTIVE_PLAYING;
		else
			st = ended ? BASS.BASS_ACTIVE_STOPPED : BASS.BASS_ACTIVE_PAUSED;
		if (st == BASS.BASS_ACTIVE_PLAYING && state != BASS.BASS_ACTIVE_PLAYING)
			lastUptime = SystemClock.uptimeMillis();
		state = st;
		schedule();
	}

	/** A mixer made with BASS_MIXER_END has ended once it has channels and all have ended */
	boolean mixerEnded() {
		if ((flags & 0x10000) == 0)
			return false;
		List<Chan> l = sources();
		if (l.isEmpty())
			return false;
		for (Chan c : l)
			if (!c.ended)
				return false;
		return true;
	}

	long positionBytes() {
		long fb = frameBytes();
		return Math.min(lengthBytes, (long) posBytes / fb * fb);
	}

	// Playback

	void play(boolean restart) {
		if (restart)
			moveTo(0, 0);
		else if (ended)
			ended = false; // played again at its end: it ends again at once
		if (state != BASS.BASS_ACTIVE_PLAYING) {
			state = BASS.BASS_ACTIVE_PLAYING;
			lastUptime = SystemClock.uptimeMillis();
		}
		schedule();
	}

	/** Brings a playing channel's position up to now, calling the syncs passed */
	static void update(Chan c) {
		double seconds;
		int generation;
		synchronized (LOCK) {
			if (c.state != BASS.BASS_ACTIVE_PLAYING || c.advancing)
				return;
			long now = SystemClock.uptimeMillis();
			seconds = (now - c.lastUptime) / 1000.0;
			c.lastUptime = now;
			generation = c.seekGeneration;
		}
		if (seconds > 0)
			c.advance(seconds, true, generation);
		synchronized (LOCK) {
			c.schedule();
		}
	}

	/** A decoding read: moves the position on by the bytes given */
	void decode(long bytes) {
		int generation;
		synchronized (LOCK) {
			if (advancing)
				return;
			generation = seekGeneration;
		}
		advance(bytes / bytesPerSecond(), false, generation);
	}

	/**
	 * Moves the position on by the given play time. Syncs are called outside the lock, in
	 * position order; a sync that moves the position or stops the channel ends the advance.
	 */
	private void advance(double seconds, boolean playing, int generation) {
		synchronized (LOCK) {
			advancing = true;
		}
		try {
			while (true) {
				List<Due> due = new ArrayList<>();
				boolean atEnd = false;
				synchronized (LOCK) {
					if (!CHANNELS.containsKey(handle) || seekGeneration != generation
							|| (playing && state != BASS.BASS_ACTIVE_PLAYING))
						return;
					long reached = (long) Math.floor(pos);
					if (reached >= firedTo) {
						collect(firedTo, reached, due);
						firedTo = reached + 1;
					} else if (pos >= lengthUnits && !ended) {
						ended = true;
						atEnd = true;
						for (Sync s : syncs)
							if ((s.type & 0xffffff) == BASS.BASS_SYNC_END)
								due.add(new Due(s, 0));
					} else if (seconds <= 0 || ended) {
						return;
					} else {
						// move to the next tempo change, or as far as the time allows
						double limit = lengthUnits;
						if (isMidi()) {
							int next = midi.nextTempoTick(pos);
							if (next != -1 && next < limit)
								limit = next;
						}
						double r = rate();
						double target = pos + seconds * r;
						// stop at the next whole unit with a sync, so its callback comes in order
						double stop = Math.min(target, limit);
						long nextSync = nextSyncUnit(firedTo, (long) Math.floor(stop));
						if (nextSync >= 0 && nextSync < stop)
							stop = nextSync;
						if (stop <= pos)
							return;
						double used = (stop - pos) / r;
						pos = stop;
						if (isMidi()) {
							posBytes += used * bytesPerSecond();
							// the file's tempo from a tempo change on
							if (stop >= limit && limit < lengthUnits)
								tempo = midi.tempoAt(limit);
						} else
							posBytes = pos;
						seconds -= used;
						continue;
					}
					// one-time syncs go before they are called
					for (Due d : due)
						if ((d.sync.type & BASS.BASS_SYNC_ONETIME) != 0)
							removeSync(d.sync.handle);
				}
				for (Due d : due) {
					d.sync.proc.SYNCPROC(d.sync.handle, handle, d.data, d.sync.user);
					synchronized (LOCK) {
						if (seekGeneration != generation)
							break;
					}
				}
				if (atEnd) {
					synchronized (LOCK) {
						if (seekGeneration != generation)
							return;
						if ((flags & BASS.BASS_SAMPLE_LOOP) != 0 && playing) {
							moveTo(0, 0);
							generation = seekGeneration;
						} else {
							if (playing && state == BASS.BASS_ACTIVE_PLAYING)
								state = BASS.BASS_ACTIVE_STOPPED;
							// the last channel of a mixer made with BASS_MIXER_END ends the mixer
							Chan m = mixer != 0 ? CHANNELS.get(mixer) : null;
							if (m != null && m.state == BASS.BASS_ACTIVE_PLAYING && m.mixerEnded()) {
								m.state = BASS.BASS_ACTIVE_STOPPED;
								m.schedule();
							}
							return;
						}
					}
				}
			}
		} finally {
			synchronized (LOCK) {
				advancing = false;
			}
		}
	}

	/** Adds the syncs due on unit positions from..to (inclusive), in position order */
	private void collect(long from, long to, List<Due> out) {
		List<long[]> found = new ArrayList<>(); // position, sync index, data
		for (int i = 0; i < syncs.size(); i++) {
			Sync s = syncs.get(i);
			int type = s.type & 0xffffff;
			if (type == BASS.BASS_SYNC_POS) {
				long p = isMidi() ? (long) Math.ceil(midi.secondsToTicks(s.param / bytesPerSecond())) : s.param;
				if (p >= from && p <= to)
					found.add(new long[]{p, i, 0});
			} else if (isMidi() && type == BASSMIDI.BASS_SYNC_MIDI_TICK) {
				if (s.param >= from && s.param <= to)
					found.add(new long[]{s.param, i, (int) s.param});
			} else if (isMidi() && type == BASSMIDI.BASS_SYNC_MIDI_MARK) {
				List<MidiFileData.Mark> l = marks((int) s.param & 0xffff);
				for (int k = 0; k < l.size(); k++) {
					int t = l.get(k).tick;
					if (t >= from && t <= to)
						found.add(new long[]{t, i, k});
				}
			} else if (isMidi() && type == BASSMIDI.BASS_SYNC_MIDI_EVENT) {
				List<MidiFileData.Event> l = events((int) s.param & 0xffff);
				int k = firstAtOrAfter(l, from);
				for (; k < l.size() && l.get(k).tick <= to; k++) {
					MidiFileData.Event e = l.get(k);
					found.add(new long[]{e.tick, i, BASS.Utils.MAKELONG(e.param, e.chan)});
				}
			}
		}
		found.sort((a, b) -> a[0] != b[0] ? Long.compare(a[0], b[0]) : Long.compare(a[1], b[1]));
		for (long[] f : found)
			out.add(new Due(syncs.get((int) f[1]), (int) f[2]));
	}

	/** The first unit position in from..to where a sync is due, or -1 */
	private long nextSyncUnit(long from, long to) {
		long best = -1;
		for (Sync s : syncs) {
			int type = s.type & 0xffffff;
			long p = -1;
			if (type == BASS.BASS_SYNC_POS)
				p = isMidi() ? (long) Math.ceil(midi.secondsToTicks(s.param / bytesPerSecond())) : s.param;
			else if (isMidi() && type == BASSMIDI.BASS_SYNC_MIDI_TICK)
				p = s.param;
			else if (isMidi() && type == BASSMIDI.BASS_SYNC_MIDI_MARK) {
				for (MidiFileData.Mark m : marks((int) s.param & 0xffff))
					if (m.tick >= from) {
						p = m.tick;
						break;
					}
			} else if (isMidi() && type == BASSMIDI.BASS_SYNC_MIDI_EVENT) {
				List<MidiFileData.Event> l = events((int) s.param & 0xffff);
				int k = firstAtOrAfter(l, from);
				if (k < l.size())
					p = l.get(k).tick;
			}
			if (p >= from && p <= to && (best == -1 || p < best))
				best = p;
		}
		return best;
	}

	private static int firstAtOrAfter(List<MidiFileData.Event> l, long tick) {
		int lo = 0, hi = l.size();
		while (lo < hi) {
			int mid = (lo + hi) >>> 1;
			if (l.get(mid).tick < tick)
				lo = mid + 1;
			else
				hi = mid;
		}
		return lo;
	}

	int addSync(int type, long param, BASS.SYNCPROC proc, Object user) {
		int t = type & 0xffffff;
		boolean known = t == BASS.BASS_SYNC_POS || t == BASS.BASS_SYNC_END || t == BASS.BASS_SYNC_MUSICINST
				|| t == BASSMIDI.BASS_SYNC_MIDI_TICK || t == BASSMIDI.BASS_SYNC_MIDI_MARK || t == BASSMIDI.BASS_SYNC_MIDI_EVENT
				|| t == BASS.BASS_SYNC_SLIDE || t == BASS.BASS_SYNC_FREE || t == BASS.BASS_SYNC_SETPOS;
		if (proc == null || !known || (!isMidi() && (t & 0x10000) != 0)) {
			BASS.error(BASS.BASS_ERROR_ILLTYPE);
			return 0;
		}
		Sync s = new Sync(nextSync++, type, param, proc, user);
		syncs.add(s);
		SYNC_OWNERS.put(s.handle, this);
		schedule();
		return s.handle;
	}

	boolean removeSync(int sync) {
		for (Iterator<Sync> it = syncs.iterator(); it.hasNext(); )
			if (it.next().handle == sync) {
				it.remove();
				SYNC_OWNERS.remove(sync);
				return true;
			}
		BASS.error(BASS.BASS_ERROR_HANDLE);
		return false;
	}

	void free() {
		CHANNELS.remove(handle);
		for (Sync s : syncs)
			SYNC_OWNERS.remove(s.handle);
		for (int f : fx)
			FX_OWNERS.remove(f);
		state = BASS.BASS_ACTIVE_STOPPED;
		cancelTimer();
	}

	// Main-looper message for the next sync or the end

	/** Under LOCK: sets the message for when the next sync or the end is due, while playing */
	void schedule() {
		Handler h = handler();
		if (h == null)
			return;
		h.removeCallbacks(tick);
		if (state != BASS.BASS_ACTIVE_PLAYING || ended || !CHANNELS.containsKey(handle))
			return;
		long next = nextSyncUnit(firedTo, lengthUnits);
		double target = next >= 0 ? next : lengthUnits;
		double seconds = Math.max(0, target - pos) / rate();
		h.postDelayed(tick, (long) Math.ceil(seconds * 1000) + 1);
	}

	private void cancelTimer() {
		Handler h = handler();
		if (h != null)
			h.removeCallbacks(tick);
	}

	private void onTimer() {
		update(this);
	}

	private static Handler handler() {
		if (mainHandler == null) {
			try {
				Looper l = Looper.getMainLooper();
				if (l != null)
					mainHandler = new Handler(l);
			} catch (RuntimeException e) {
				return null;
			}
		}
		return mainHandler;
	}

	static byte[] concat(List<byte[]> parts, int total) {
		byte[] out = new byte[total];
		int p = 0;
		for (byte[] b : parts) {
			System.arraycopy(b, 0, out, p, b.length);
			p += b.length;
		}
		return out;
	}

	@Override
	public String toString() {
		return "Chan{" + handle + ", ctype=0x" + Integer.toHexString(ctype) + ", len=" + lengthBytes + ", " + Arrays.asList(state, pos) + "}";
	}
}
