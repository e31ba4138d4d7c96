package unnamed;

import it.selvitia.midi.dialog.FileInfoBottomSheet;

/**
 * The overflow button of the file info sheet: shows the whole lyrics text, or again only its
 * first lines.
 */
public final class FileInfoOverflowListener implements InputCallback {
    public static final int COLLAPSED_LINES = 4;

    public final FileInfoBottomSheet sheet;

    public FileInfoOverflowListener(FileInfoBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onEvent(DialogInterface2 control) {
        boolean collapsed = sheet.lyricsView.getMaxLines() == COLLAPSED_LINES;
        sheet.lyricsView.setMaxLines(collapsed ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
