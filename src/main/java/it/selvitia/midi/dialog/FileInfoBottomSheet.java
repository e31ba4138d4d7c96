/*
 * Shows a bottom sheet about the item now playing: its title, artist and artwork, a block of file,
 * tag and media details, and the lyric text at the current offset. onCreateView inflates the
 * layout and gets the MidiPlayerController. onStart registers the sheet as a UI observer and
 * onStop unregisters it, so the controller calls refresh only while the sheet is started. refresh
 * rebuilds every view once per audio stream id, which it keeps in lastItemId. It dismisses the
 * sheet when there is no playback status, or when there is no stream and nothing is loading. The
 * static show opens the sheet only when a stream exists.
 */
package it.selvitia.midi.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import it.selvitia.midi.MidiActivityMain;
import it.selvitia.midi.R;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.play.AudioChannelType;
import it.selvitia.midi.play1.Lyrics$LyricsSource;
import it.selvitia.util.file.StorageItem;

import java.io.File;

import unnamed.AudioChannel;
import unnamed.BassMidiStream;
import unnamed.DebugFlags;
import unnamed.ErrorReporter;
import unnamed.FileInfoOverflowListener;
import unnamed.FileNameUtils;
import unnamed.HomeStorageManager;
import unnamed.Lyrics;
import unnamed.MidiPlayerController;
import unnamed.PathFormatter;
import unnamed.Refreshable;
import unnamed.SpanUtils;
import unnamed.MidiModeSetting;
import unnamed.ToggleImageButton;

public class FileInfoBottomSheet extends BottomSheetDialogFragment implements Refreshable {

    /**
     * Supplies the storage roots that PathFormatter uses to render the parent folder of the
     * playing file.
     */
    public HomeStorageManager prefs;
    /**
     * Recovered from the host activity in onCreateView. refresh, onStart and onStop all
     * dereference it, so they depend on onCreateView running first, which the fragment lifecycle
     * guarantees before onStart.
     */
    public MidiPlayerController playbackManager;

    public TextView titleView;
    public TextView artistView;
    public TextView metadataView;
    public ImageView artworkView;
    public TextView lyricsView;
    public ToggleImageButton overflowButton;

    /**
     * Id of the stream last rendered, with -1 meaning nothing has been shown yet. refresh compares
     * it with the current stream id to skip rebuilding, and the no-stream branch uses -1 to decide
     * whether a loading gap still dismisses the sheet.
     */
    public int lastItemId = -1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DebugFlags.enabled)
            Log.d("FileInfoBottomSheet", "onCreateView()");

        View contentView = inflater.inflate(R.layout.bottom_sheet_file_info, container, false);

        prefs = new HomeStorageManager();
        // requireActivity throws when the fragment is not attached, so the controller is always
        // recovered from a live activity here.
        playbackManager = MidiPlayerController.recover(requireActivity());

        titleView = contentView.findViewById(R.id.file_info_title);
        artistView = contentView.findViewById(R.id.file_info_artist);
        metadataView = contentView.findViewById(R.id.file_info_metadata);
        artworkView = contentView.findViewById(R.id.file_info_artwork);
        lyricsView = contentView.findViewById(R.id.file_info_lyrics);
        // Wraps the overflow view as a ToggleImageButton with the vertical-dots drawable and the
        // lyrics overflow content description, and gives its listener this sheet.
        overflowButton = new ToggleImageButton(contentView.findViewById(R.id.file_info_overflow), R.drawable.baseline_more_vert_30, 0, R.string.lyrics_text_overflow_description);
        overflowButton.listener = new FileInfoOverflowListener(this);

        return contentView;
    }

    @Override
    public final void refresh() {
        // A null status means nothing is loaded, so the sheet closes instead of showing stale
        // data.
        MidiPlaybackStatus status = playbackManager.getPlaybackStatus();

        if (status == null) {
            dismiss();
        } else {
            AudioChannel amidiStream = playbackManager.getAudioSource();

            if (amidiStream != null) {

                // This return keeps the panel built once per stream. Repeated observer calls for
                // the same id change nothing, so the texts update only when a stream with a new id
                // arrives.
                if (lastItemId == amidiStream.id)
                    return;

                lastItemId = amidiStream.id;

                Context context = requireContext();
                MediaMetadata mediaMetadata = status.mediaMetadata;
                Lyrics lyrics = status.getLyrics();
                // The offset is read once here and reused below to fetch the lyric text. It is
                // null whenever lyrics are absent, which later hides both the lyrics view and the
                // overflow button.
                Integer lyricsOffset = lyrics != null ? lyrics.getCurrentOffset() : null;

                String title = null;
                String artist = null;
                Bitmap image = null;
                String album = null;
                Long trackNumber = null;
                Long year = null;
                String genre = null;
                String description = null;

                if (mediaMetadata != null) {
                    title = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                    artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                    image = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                    album = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
                    // Track and year are read only when their keys are present, because getLong
                    // returns 0 for a missing key. Null keeps absent values apart, and a stored 0
                    // is also skipped when the text is built.
                    trackNumber = mediaMetadata.containsKey(MediaMetadata.METADATA_KEY_TRACK_NUMBER) ? mediaMetadata.getLong(MediaMetadata.METADATA_KEY_TRACK_NUMBER) : null;
                    year = mediaMetadata.containsKey(MediaMetadata.METADATA_KEY_YEAR) ? mediaMetadata.getLong(MediaMetadata.METADATA_KEY_YEAR) : null;
                    genre = mediaMetadata.getString(MediaMetadata.METADATA_KEY_GENRE);
                    description = mediaMetadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION);
                }

                String filename = null;
                String filesize = null;
                String filepath = null;

                {
                    StorageItem sourceFile = amidiStream.source;
                    if (sourceFile != null) {
                        filename = sourceFile.getName();
                        Long filesizeLong = sourceFile.getSize();
                        if (filesizeLong != null)
                            filesize = FileNameUtils.formatSize(filesizeLong);
                        // Spaces become non-breaking, so the number and unit of the size stay
                        // together on one line when the text wraps.
                        if (filesize != null)
                            filesize = filesize.replace(" ", "\u00A0");

                        StorageItem parentDir = sourceFile.getParent();

                        if (parentDir != null) {
                            // The formatter is built from the configured storage roots. When the
                            // parent has no backing File, getFile() returns null and only the
                            // parent's name is shown instead of a formatted path.
                            PathFormatter instance = new PathFormatter(prefs.getRoots());
                            File parentDirFile = parentDir.getFile();
                            if (parentDirFile == null)
                                filepath = parentDir.getName();
                            else
                                filepath = instance.format(parentDirFile);
                        }
                    }
                }

                String channelType = null;
                String tempoType = null;
                String lyricsSource = null;

                {
                    AudioChannelType audioChannelType = amidiStream.getChannelType();
                    if (audioChannelType != null)
                        channelType = audioChannelType.name();

                    if (amidiStream instanceof BassMidiStream) {
                        BassMidiStream bassMidiStream = (BassMidiStream) amidiStream;
                        int position;
                        // The stream's length is read while holding the stream's monitor,
                        // consistent with other code that synchronizes on the same BassMidiStream.
                        // The tempo-map entry at index length / 2 supplies the mode name used as
                        // the tempo label; for example, length 10 reads entry 5.
                        synchronized (bassMidiStream) {
                            position = bassMidiStream.length;
                        }
                        tempoType = ((MidiModeSetting) bassMidiStream.tempoMap.valueAt(position / 2)).mode.name();
                    }

                    Lyrics$LyricsSource src = null;

                    // An empty lyrics object contributes no source label. Lyric text is still
                    // looked up further down whenever lyrics and an offset exist.
                    if (lyrics != null) {
                        if (!lyrics.isEmpty())
                            src = lyrics.source;
                    }

                    if (src != null) {
                        // On MIDI channels the plain MIDI source gets no label, XF lyrics are
                        // shortened to XF, and any other source uses its enum name. On non-MIDI
                        // channels the enum name is always used.
                        if (audioChannelType == AudioChannelType.MIDI) {
                            if (src == Lyrics$LyricsSource.MIDI_XF)
                                lyricsSource = "XF";
                            else if (src != Lyrics$LyricsSource.MIDI)
                                lyricsSource = src.name();

                        } else {
                            lyricsSource = src.name();
                        }
                    }
                }

                //
                // Now let's build text chunks
                //

                SpannableStringBuilder titleChunk = new SpannableStringBuilder();

                {
                    // The channel, tempo and lyrics-source labels each get a highlight span and
                    // are separated by two spaces, forming one line of tags.
                    SpannableStringBuilder typeChunk = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(channelType))
                        SpanUtils.appendWithSeparator(typeChunk, "  ", channelType, ErrorReporter.createHighlightSpan(context, true));
                    if (!TextUtils.isEmpty(tempoType))
                        SpanUtils.appendWithSeparator(typeChunk, "  ", tempoType, ErrorReporter.createHighlightSpan(context, true));
                    if (!TextUtils.isEmpty(lyricsSource))
                        SpanUtils.appendWithSeparator(typeChunk, "  ", lyricsSource, ErrorReporter.createHighlightSpan(context, true));

                    // Filename block: the name, with the size in parentheses only when a name
                    // exists, then the folder path and the tag line, each on its own line.
                    SpannableStringBuilder filenameChunk = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(filename)) {
                        filenameChunk.append(filename);

                        if (!TextUtils.isEmpty(filesize))
                            filenameChunk.append(" (" + filesize + ")");
                    }
                    if (!TextUtils.isEmpty(filepath))
                        SpanUtils.appendWithSeparator(filenameChunk, "\n", filepath, new Object[]{null});
                    if (typeChunk.length() != 0)
                        SpanUtils.appendWithSeparator(filenameChunk, "\n", typeChunk, new Object[]{null});

                    // Album block: the album, then the year in parentheses after a space, the
                    // track as #n after a comma, and the genre on its own line. A year or track of
                    // 0 counts as unset. With album Hits, year 1999 and track 3, the pieces are
                    // Hits, (1999) and #3.
                    SpannableStringBuilder metadataChunk1 = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(album))
                        metadataChunk1.append(album);
                    if (year != null && year != 0)
                        SpanUtils.appendWithSeparator(metadataChunk1, " ", "(" + year + ")", new Object[]{null});
                    if (trackNumber != null && trackNumber != 0)
                        SpanUtils.appendWithSeparator(metadataChunk1, ", ", "#" + trackNumber, new Object[]{null});
                    if (!TextUtils.isEmpty(genre))
                        SpanUtils.appendWithSeparator(metadataChunk1, "\n", genre, new Object[]{null});

                    // Blocks are joined with a blank line between them, in the order filename,
                    // album, description. An empty block is left out.
                    if (filenameChunk.length() != 0)
                        SpanUtils.appendWithSeparator(titleChunk, "\n\n", filenameChunk, new Object[]{null});

                    if (metadataChunk1.length() != 0)
                        SpanUtils.appendWithSeparator(titleChunk, "\n\n", metadataChunk1, new Object[]{null});

                    // The description loses its blank leading and trailing lines; two blank lines
                    // before Hello and one after it leave just Hello. The loop below then appends
                    // it at most once, and only when a non-whitespace character remains, so a
                    // whitespace-only description adds nothing.
                    if (description != null) {
                        // Remove heading and trailing empty lines
                        description = description.replaceAll("^([ \\t]*\\n)+", "").replaceAll("(\\n[ \\t]*)+$", "");
                        // Only added when it contains something other than whitespace
                        for (int i = 0, n = description.length(); i < n; i += Character.charCount(description.codePointAt(i))) {
                            // Character.charCount steps over surrogate pairs, so each pass looks
                            // at a whole code point. The first non-whitespace one triggers the
                            // append and then the break.
                            int c = description.codePointAt(i);
                            if (!Character.isWhitespace(c)) {
                                SpanUtils.appendWithSeparator(titleChunk, "\n\n", description, new Object[]{null});
                                break;
                            }
                        }
                    }
                }

                //
                // Now let's fill the dialog texts and graphics
                //

                if (!TextUtils.isEmpty(title))
                    titleView.setText(title);
                else if (!TextUtils.isEmpty(filename))
                    titleView.setText(filename);
                else
                    titleView.setText(null);

                // The title above falls back to the file name, then to empty text. The artist view
                // and each later view are set to GONE when they have nothing to show, so their
                // layout space collapses.
                if (!TextUtils.isEmpty(artist)) {
                    artistView.setText(artist);
                    artistView.setVisibility(View.VISIBLE);
                } else
                    artistView.setVisibility(View.GONE);

                if (titleChunk.length() != 0) {
                    metadataView.setText(titleChunk);
                    metadataView.setVisibility(View.VISIBLE);
                } else
                    metadataView.setVisibility(View.GONE);

                if (image != null) {
                    artworkView.setImageBitmap(image);
                    artworkView.setVisibility(View.VISIBLE);
                } else
                    artworkView.setVisibility(View.GONE);

                // Lyrics appear only when both lyrics and a current offset exist. The bytes at
                // that offset are decoded with the status charset and trimmed like the
                // description. The overflow button stays visible in this branch even when there is
                // no text at the offset.
                if (lyrics != null && lyricsOffset != null) {
                    byte[] binaryPayload = lyrics.getText(lyricsOffset);
                    if (binaryPayload != null) {
                        String text = new String(binaryPayload, status.getCharset());
                        // Remove heading and trailing empty lines
                        text = text.replaceAll("^([ \\t]*\\n)+", "").replaceAll("(\\n[ \\t]*)+$", "");

                        lyricsView.setText(text);
                        lyricsView.setVisibility(View.VISIBLE);

                    } else
                        lyricsView.setVisibility(View.GONE);

                    overflowButton.setVisibility(View.VISIBLE);

                } else {
                    lyricsView.setVisibility(View.GONE);
                    overflowButton.setVisibility(View.GONE);
                }

            } else {
                // With no stream, the sheet stays open only while the controller is loading and an
                // item was shown before. In that case the old texts remain and only the overflow
                // button is hidden. Otherwise the sheet is dismissed, for example on a first
                // refresh during loading while lastItemId is still -1.
                if (!playbackManager.getStatus().loading || lastItemId == -1)
                    dismiss();
                else
                    overflowButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onStart() {
        if (DebugFlags.enabled)
            Log.d("FileInfoBottomSheet", "onStart()");

        super.onStart();
        // Pairs with unregisterObserverUi in onStop, so refresh calls from the controller arrive
        // only between start and stop.
        this.playbackManager.registerObserverUi(this);
    }

    @Override
    public final void onStop() {
        if (DebugFlags.enabled)
            Log.d("FileInfoBottomSheet", "onStop()");

        super.onStop();
        this.playbackManager.unregisterObserverUi(this);
    }

    /**
     * Creates the sheet and shows it under the tag FileInfoBottomSheet only when an audio source
     * exists. Otherwise it shows nothing and returns false.
     */
    public static boolean show(MidiActivityMain midiActivity, MidiPlayerController midiPlayerController) {
        if (midiPlayerController.getAudioSource() != null) {
            FileInfoBottomSheet dialog = new FileInfoBottomSheet();
            dialog.show(midiActivity.getSupportFragmentManager(), "FileInfoBottomSheet");
            return true;

        } else
            return false;
    }
}
