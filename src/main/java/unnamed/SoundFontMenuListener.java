/*
 * Supplies the options menu of the sound font list screen. It inflates the menu, refreshes the app
 * bar subtitle and the item states each time the menu is prepared, and turns item clicks into
 * fragment actions or dialogs. Everything it shows comes from the fragment's setup state, the
 * adapter selection, the modified flag and the view model's download list. Apart from the span
 * arguments for the indicator, it keeps no state of its own. A pending task on the setup state
 * locks the editing items until that task clears.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.view.MenuProvider;

import it.selvitia.midi.R;
import it.selvitia.midi.dialog.GenericTextInputDialog$GenericDialogFragment;
import it.selvitia.midi.dialog.GenericTextInputDialog$Request;
import it.selvitia.midi.download.FirestoreSoundFont;
import it.selvitia.midi.playlist.EditNameHelper;
import it.selvitia.midi.midiplayer.impl.SoundFontSetup$SoundFontSetupEntry;
import it.selvitia.midi.soundfont.CopyFromDialog;
import it.selvitia.midi.soundfont.DownloadDialog;
import it.selvitia.midi.soundfont.SoundFontActivity;
import it.selvitia.midi.soundfont.SoundFontListFragment;

import java.util.ArrayList;
import java.util.List;

public final class SoundFontMenuListener implements MenuProvider {

    public final SoundFontListFragment fragment;
    public final Object[] args;

    public SoundFontMenuListener(final SoundFontListFragment fragment, final Object[] args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public final void onMenuClosed(final Menu menu) {
    }

    @Override
    public final void onCreateMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.options_soundfont, menu);
    }

    @Override
    public final void onPrepareMenu(final Menu menu) {
        // Update the toolbar subtitle
        if (fragment.setupState == null) {
            // With no setup state, both the subtitle and the indicator text are cleared.
            fragment.activity.appBar.setSubtitle(null);
            ((TextView) fragment.activity.appBar.indicator).setText(null);
        } else {
            // A missing mapping counts as zero presets in the formatted info text.
            int presetCount;
            if (fragment.setupState.mapping != null)
                presetCount = fragment.setupState.mapping.presetCount;
            else
                presetCount = 0;

            String subTitle = String.format(fragment.infoText, presetCount);
            // The entry at selectedIndex supplies the name shown after the count.
            final String name = fragment.setupState.entries.get(fragment.setupState.selectedIndex).getName();
            if (name != null) {
                // Append the name only when it has a non-whitespace character
                final int nameLen = name.length();
                int codePoint;
                // The loop steps over code points rather than chars, so supplementary characters
                // are read whole. The first non-whitespace code point appends the name unchanged,
                // so " Piano" keeps its leading space. A blank or empty name leaves just the info
                // text.
                for (int i = 0; i < nameLen; i += Character.charCount(codePoint)) {
                    codePoint = name.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        subTitle = StringUtil.concat(subTitle, " - ", name);
                        break;
                    }
                }
            }
            fragment.activity.appBar.setSubtitle(subTitle);

            final SpannableStringBuilder builder = new SpannableStringBuilder();
            // The indicator text is built from the one-based position (selectedIndex 0 gives 1)
            // and "C", styled with the spans passed in args.
            SpanUtils.appendWithSpans(builder, TextHelper.appendInt(fragment.setupState.selectedIndex + 1, "C"), args);
            ((TextView) fragment.activity.appBar.indicator).setText(builder);
        }

        // A pending task disables add, save and restore and hides set name and copy from, so no
        // edit starts while it runs.
        final boolean isPending = fragment.setupState != null && fragment.setupState.pendingTask != null;
        // Adding needs a setup state and fewer than 16 selected positions. At 16 selections, both
        // add and download are hidden.
        final boolean canAdd = fragment.setupState != null &&
                fragment.adapter.selectedPositions.size() < 16;
        final boolean enabled = !isPending;

        // add
        final MenuItem addItem = menu.findItem(R.id.add);
        addItem.setEnabled(enabled);
        addItem.setVisible(canAdd);

        // download
        List<?> downloads = (List<?>) fragment.viewModel.downloadInfos.getValue();
        // Download is offered only when adding is possible and the view model lists at least one
        // font.
        MenuUtils.setMenuItemVisible(menu, R.id.download,
                canAdd && downloads != null && !downloads.isEmpty());

        // select
        MenuUtils.setMenuItemVisible(menu, R.id.select, fragment.adapter.selectedPositions.size() > 0);

        // save
        final boolean modified = fragment.modified;
        final MenuItem saveItem = menu.findItem(R.id.save);
        saveItem.setEnabled(enabled);
        // Save and restore share one flag: both appear only while fragment.modified is true.
        saveItem.setVisible(modified);

        // restore
        final boolean restore = fragment.modified;
        final MenuItem restoreItem = menu.findItem(R.id.restore);
        restoreItem.setEnabled(enabled);
        restoreItem.setVisible(restore);

        // set name
        MenuUtils.setMenuItemVisible(menu, R.id.set_name,
                fragment.setupState != null && !isPending);

        // copy from
        MenuUtils.setMenuItemVisible(menu, R.id.copy_from, enabled && isCopyFromEnabled());
    }

    @Override
    public final boolean onMenuItemSelected(final MenuItem item) {
        // Returns true for every handled id, including copy from when no entry qualifies. Returns
        // false for unknown ids and for download when the list is empty.
        final int id = item.getItemId();

        if (id == R.id.select) {
            fragment.adapter.selectAll();
        } else if (id == R.id.save) {
            fragment.saveChanges();
        } else if (id == R.id.restore) {
            // Restore removes the entry at the selected index; without a setup state it does
            // nothing.
            if (fragment.setupState != null)
                fragment.removeEntry(fragment.setupState.selectedIndex);
        } else if (id == R.id.set_name) {
            if (fragment.setupState != null) {
                final SoundFontSetup$SoundFontSetupEntry entry = (SoundFontSetup$SoundFontSetupEntry)
                        fragment.setupState.getEntries().get(fragment.setupState.selectedIndex);
                final Integer index = entry.getIndex();
                final String name = entry.getName();
                final androidx.fragment.app.Fragment owner = fragment.dragSelectionHelper.fragment;
                // The dialog is pre-filled with the entry's current name, and the entry's index
                // travels with the request. It is shown through the host activity under
                // EditNameHelper.TAG.
                final GenericTextInputDialog$Request request = new GenericTextInputDialog$Request<>(
                        owner.getString(R.string.soundfont_edit_name_dialog_title), null,
                        owner.getString(R.string.soundfont_edit_name_dialog_hint), 0, name, index);
                final Bundle bundle = new Bundle();
                bundle.putSerializable("it.selvitia.request", request);
                new GenericTextInputDialog$GenericDialogFragment<>().showDialogWhenReady(
                        (InsetsActivity) fragment.dragSelectionHelper.fragment.requireActivity(),
                        EditNameHelper.TAG, bundle);
            }
        } else if (id == R.id.copy_from) {
            final SoundFontActivity activity = fragment.activity;
            if (fragment.setupState != null) {
                final int selectedIndex = fragment.setupState.selectedIndex;
                // Candidates are entries other than the selected one that have at least one sound
                // font configuration, which is the same filter isCopyFromEnabled uses. The dialog
                // opens only if at least one candidate exists.
                final ArrayList<SoundFontSetup$SoundFontSetupEntry> entries = new ArrayList<>();
                for (Object element : fragment.setupState.getEntries()) {
                    final SoundFontSetup$SoundFontSetupEntry entry = (SoundFontSetup$SoundFontSetupEntry) element;
                    if (entry.getIndex() == selectedIndex)
                        continue;

                    List<?> configurations =
                            entry.getSoundFontConfigurationList();
                    if (configurations != null && !configurations.isEmpty()) {
                        entries.add(entry);
                    }
                }
                if (!entries.isEmpty()) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("it.selvitia.midi.entries", entries);
                    new CopyFromDialog().showDialogWhenReady(activity, "COPY_FROM_DIALOG", bundle);
                    return true;
                }
            }
        } else if (id == R.id.download) {
            final List<FirestoreSoundFont> items = (List<FirestoreSoundFont>) fragment.viewModel.downloadInfos.getValue();
            if (items == null || items.isEmpty())
                return false;

            // Each line shows the name, the size in MB and a check mark when the view model has a
            // download state for that position, e.g. "Piano (12 MB)  ✓".
            CharSequence[] descriptions = new CharSequence[items.size()];
            for (int i = 0; i < descriptions.length; i++) {
                FirestoreSoundFont font = items.get(i);
                final String icon = fragment.viewModel.getDownloadState(i) != null ? "  ✓" : "";
                descriptions[i] = font.name + " (" + font.sizeDownload + " MB)" + icon;
            }

            final Bundle bundle = new Bundle();
            bundle.putCharSequenceArray("it.selvitia.midi.items", descriptions);
            new DownloadDialog().showDialogWhenReady(fragment.activity, "DOWNLOAD_DIALOG", bundle);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stops at the first entry, other than the selected one, that has a non-empty configuration
     * list. With no setup state or no such entry, the copy from item stays hidden.
     */
    private boolean isCopyFromEnabled() {
        if (fragment.setupState == null) {
            return false;
        }

        final int selectedIndex = fragment.setupState.selectedIndex;
        for (Object element : fragment.setupState.getEntries()) {
            final SoundFontSetup$SoundFontSetupEntry entry = (SoundFontSetup$SoundFontSetupEntry) element;
            if (entry.getIndex() == selectedIndex)
                continue;

            List<?> configurations =
                    entry.getSoundFontConfigurationList();
            if (configurations != null && !configurations.isEmpty()) {
                return true;
            }
        }

        return false;
    }
}
