/*
 * Background task that loads sound fonts for a SoundFontSetupState and merges the loaded entries
 * into the owner's list on completion. Only the task the owner still holds as pendingTask may
 * apply its results, and a cancelled or superseded task closes the entries it loaded. insertIndex
 * picks append (-2), replace-all (-1) or replacing one entry, and a non-null selectedId becomes
 * the owner's selection.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.SoundFontConfiguration;
import it.selvitia.midi.midiplayer.impl.SoundFontMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SoundFontLoadTask extends BackgroundTask {

	public final SoundFontSetupState owner;
	public int insertIndex;
	public Integer selectedId;

	public SoundFontLoadTask(SoundFontSetupState soundFontSetupState) {
		this.owner = soundFontSetupState;
	}


	@Override
	public final Object doInBackground(Object[] sfConfigs) {
		SoundFontConfiguration[] sfConfigs1 = (SoundFontConfiguration[]) sfConfigs;
		return owner.loadSoundFonts(Arrays.asList(sfConfigs1));
	}


	@Override
	public final void onCancelled(Object result) {
        List<SoundFontEntry> res = (List<SoundFontEntry>) result;
		if (res != null) {
			for (SoundFontEntry sfe : res) {
				sfe.close();
			}
		}
	}


	@Override
	public final void onPostExecute(Object result) {
        List<SoundFontEntry> res1 = (List<SoundFontEntry>) result;
		if (owner.pendingTask != this) {
			// Not the current task: discard its results
			if (res1 != null) {
				for (SoundFontEntry sfe : res1) {
					sfe.close();
				}
			}
			return;
		}
		owner.pendingTask = null;

		if (res1 != null) {
			if (this.insertIndex == -2) { // append
				if (owner.soundFonts == null) {
					owner.soundFonts = new ArrayList<SoundFontEntry>();
				}
				owner.soundFonts.addAll(res1);
			}
			else {
				if (this.insertIndex == -1) { // replace all
					// The old entries are closed only after the new list is installed.
					List<SoundFontEntry> oldList = owner.soundFonts;
					owner.soundFonts = res1;
					if (oldList != null) {
						for (SoundFontEntry sfe : oldList) {
							sfe.close();
						}
					}
				}
				else { // replace the entry at insertIndex
					// Replacing at index i removes and closes that one entry, then inserts every
					// loaded entry at i; [A,B,C] with index 1 and loaded X,Y gives [A,X,Y,C].
					if (owner.soundFonts != null) {
						((SoundFontEntry) owner.soundFonts.remove(this.insertIndex)).close();
					}
					else {
						owner.soundFonts = new ArrayList<SoundFontEntry>();
						this.insertIndex = 0;
					}
					owner.soundFonts.addAll(this.insertIndex, res1);
				}
			}
		}
		// An emptied list is stored as null, so the owner holds null when it has no sound fonts.
		if (owner.soundFonts != null && owner.soundFonts.isEmpty()) {
			owner.soundFonts = null;
		}
		// version, the mapping and the listener notice happen for every applied result, including
		// a null one.
		owner.version++;
		if (this.selectedId != null) {
			owner.selectedIndex = this.selectedId;
		}
		owner.mapping = new SoundFontMapping(owner.soundFonts);
		owner.refresh();
		owner.listener.onSoundFontsChanged();
	}
}
