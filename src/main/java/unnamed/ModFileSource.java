/*
 * Wraps a BASS music handle for a MOD file. The constructor reads the module's name, author and
 * comment, then the sample and instrument names by index, and registers one instrument sync per
 * instrument, or per sample when no instrument names exist, all reporting to one
 * SwitchingCallback. close runs the superclass close and then frees the music handle in BASS.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.util.file.StorageItem;

import java.util.ArrayList;

/**
 * Represents an opened MOD file.
 */
public final class ModFileSource extends AudioChannel {

	public volatile MidiPlayerService musicHandle;

	public final String trackName;
	public final String trackAuthor;
	public final String trackComment;
	public final ArrayList<String> sampleNames = new ArrayList<String>();
	public final ArrayList<String> instrumentNames = new ArrayList<String>();


	@Override
	public final synchronized void close() {
		if (!this.isOpen()) {
			return;
		}

		// The handle is captured before super.close runs, and that captured value is what
		// BASS_MusicFree receives.
		int handle = this.handle;

		super.close();

		if (DebugFlags.enabled) Log.v("XBASS", "BASS_MusicFree() called with: handle = [" + handle + "]");
		boolean freeOk = BASS.BASS_MusicFree(handle);
		if (DebugFlags.enabled) LogUtil.logBoolean("BASS_MusicFree() returned: ", "XBASS", freeOk);
	}


	public ModFileSource(int handle, StorageItem sourceFileInfo) {
		super(handle, true, sourceFileInfo);

		// Load track info
		this.trackName = (String) BassLogger.getChannelTags(handle, BASS.BASS_TAG_MUSIC_NAME);
		this.trackAuthor = (String) BassLogger.getChannelTags(handle, BASS.BASS_TAG_MUSIC_AUTH);
		this.trackComment = (String) BassLogger.getChannelTags(handle, BASS.BASS_TAG_MUSIC_MESSAGE);

		// Load sample names
		for (int i = 0;; i++) {
			// Sample tags are read at BASS_TAG_MUSIC_SAMPLE plus 0, 1, 2 and so on; the first null
			// ends the list, so a module with no sample names leaves it empty.
			String sampleName = (String) BassLogger.getChannelTags(handle, BASS.BASS_TAG_MUSIC_SAMPLE + i);
			if (sampleName == null) {
				break;
			}
			this.sampleNames.add(sampleName);
		}

		// Load instrument names
		for (int i = 0;; i++) {
			String instrumentName = (String) BassLogger.getChannelTags(handle, BASS.BASS_TAG_MUSIC_INST + i);
			if (instrumentName == null) {
				break;
			}
			this.instrumentNames.add(instrumentName);
		}

		// Modules with no instrument names fall back to the sample count, so 0 instruments and 12
		// samples still give 12 syncs.
		int nInstruments = this.instrumentNames.size();
		if (nInstruments == 0) {
			nInstruments = this.sampleNames.size();
		}

		SwitchingCallback syncCallback = new SwitchingCallback(19, this);
		ArrayList<EventHandler2> vs = new ArrayList<EventHandler2>(nInstruments);
		for (int i = 1; i <= nInstruments; i++) {
			// Sync numbers run from 1 to nInstruments; MAKELONG(i, -1) puts the number in the low
			// word and -1 in the high word, and the same number is the sync's Integer payload.
			vs.add(new EventHandler2(BASS.BASS_SYNC_MUSICINST, BASS.Utils.MAKELONG(i, -1), syncCallback, Integer.valueOf(i)));
		}
		this.setSyncProcs(vs);

		if (DebugFlags.enabled) {
			Log.d(
				this.tag,
				StringUtil.concat("MOD file open (id=", handle, ", trackName='")
					.append(this.trackName == null ? "<no name>" : this.trackName)
					.append("', trackAuthor='")
					.append(this.trackAuthor != null ? this.trackAuthor : "<no name>")
					.append("' sampleNames=").append(this.sampleNames)
					.append(" instrumentNames=").append(this.instrumentNames).toString()
			);
		}
	}
}
