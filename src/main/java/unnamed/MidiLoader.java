/*
 * Opens one stored media item as a BASS playback handle, with separate paths for plain audio
 * streams, MIDI data (including EMK containers) and tracker modules. Each loader picks its data
 * source in a fixed order: an Android file descriptor for documents that are not directly readable
 * (audio and modules only), then an in-memory buffer from readBuffer, then the local file. The
 * audio and MIDI loaders also fill the shared lyrics field, either from companion files found in
 * the passed directory listing (CDG, NCN cur/lyr pairs, LRC) or from EMK sections. Every loader
 * sets fileHash. Audio and module hashes come from name and size, while MIDI hashes cover the
 * content bytes plus their length.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Pair;

import com.un4seen.bass.BASS;

import it.selvitia.midi.file.MidiFileListFilter;
import it.selvitia.midi.midiplayer.impl.AudioFileFormat$Type;
import it.selvitia.midi.play1.Lyrics$LyricsSource;
import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.file.StorageItemDocument;
import it.selvitia.util.file.StorageItemFile;
import it.selvitia.util.file.StorageItemHttp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MidiLoader {
    public final AudioParams options;
    public final StorageItem source;
    public final Context context;
    public final MidiStorage storage;
    public final boolean createPlaylist;
    /**
     * Derived once from the source at construction through MidiFileListFilter.
     */
    public final AudioFileFormat$Type fileType;
    public Exception error = null;
    /**
     * Base32 hash set by whichever load method runs; it stays null before that, and after
     * loadAudio or loadMod it also stays null when the source has no name.
     */
    public String fileHash = null;
    public MidiConfigurationFile cursorTrack = null;
    /**
     * Replaced by loadAudio and loadMidi from companion files or EMK sections; loadMod leaves it
     * as it was.
     */
    public Lyrics lyrics = null;
    public boolean ready = false;
    public boolean cancelled = false;
    public StoragePlaylist playlist = null;
    public AudioChannel channel = null;
    public static StorageItem cachedFolder;
    public static List cachedFolderList;

    public MidiLoader(Context context, AudioParams options, StorageItem source, ByteBufferSource httpSource, MidiStorage callback, boolean useCache) {
        this.context = context;
        this.options = options;
        this.source = source;
        this.storage = callback;
        this.createPlaylist = useCache;
        this.fileType = MidiFileListFilter.getFileFormatType(source);
        // HTTP items get the caller's byte source as their connection and a maxSize of 8388608,
        // the same number every readContent call in this class passes.
        if (source instanceof StorageItemHttp) {
            ((StorageItemHttp) source).connection = httpSource;
            ((StorageItemHttp) source).maxSize = 8388608;
        }
    }

    /** Hashes the item's name and size and returns the hash in Base32, or null when the item has no name. */
    public static String hashFile(StorageItem f) throws NoSuchAlgorithmException {
        String name = f.getName();
        // A null or empty name gives no hash at all, even when the size is known.
        if (name == null || name.isEmpty()) {
            return null;
        }
        Long fileSize = f.getSize();
        ByteBuffer extra = null;
        // With an unknown size, extra stays null and only the name bytes are hashed.
        if (fileSize != null) {
            extra = ByteBuffer.allocate(8);
            // putLong leaves the position at 8; the flip that follows sets limit 8 and position 0,
            // so the hash reads all eight big-endian size bytes instead of none.
            extra.putLong(fileSize);
            ((Buffer) extra).flip();
        }
        // The hash input is the UTF-8 name followed by the optional size, so renaming a file or
        // changing its size changes the hash, but editing its content alone does not.
        byte[] bytes = ByteEncoder.hashBytes(ByteBuffer.wrap(name.getBytes(StandardCharsets.UTF_8)), extra);
        Base32Encoder encoder = new Base32Encoder((byte) 0, 1);
        String fileHash = encoder.encode(bytes);

        if (DebugFlags.enabled) {
            Log.d("MidiLoader", "File hash in Base32 is: " + fileHash);
        }
        return fileHash;
    }

    /**
     * Returns the first item in list order whose name equals the base name plus "." plus
     * extension, ignoring case; for base name "song" and extension "cdg" the expected name is
     * "song.cdg", which "SONG.CDG" also matches. A null list, a null base name or no match gives
     * null.
     */
    public static StorageItem findCompanionFile(StorageItem baseFile, List<StorageItem> files, String extension) {
        if (files != null) {
            String baseName = FileNameUtils.getBaseName(baseFile.getName());
            if (baseName != null) {
                String expectedName = StringUtil.concat(baseName, ".", extension);

                for (StorageItem item : files) {
                    if (expectedName.equalsIgnoreCase(item.getName())) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Keeps only entries that are not directories, have a name, do not start with a dot and have
     * an extension in ALL_EXTENSIONS, then sorts them. A null list gives an empty playlist, and a
     * null current passes a null name.
     */
    public static StoragePlaylist buildPlaylist(StorageItem current, List<StorageItem> files) {
        List<StorageItem> playlistItems = new ArrayList<>();
        if (files != null) {
            int fileCount = files.size();
            for (int i = 0; i < fileCount; i++) {
                StorageItem item = files.get(i);
                String name = item.getName();
                if (!item.isDirectory() && name != null && !name.startsWith(".") && MidiFileListFilter.ALL_EXTENSIONS.contains(FileNameUtils.getExtension(name))) {
                    playlistItems.add(item);
                }
            }
        }
        Collections.sort(playlistItems, new SortComparator(25));
        String currentName = current != null ? current.getName() : null;
        return new StoragePlaylist(currentName, playlistItems, true);
    }

    /** Reads the whole content of remote or document items into memory; returns null for other items. */
    public final ByteBuffer readBuffer() {
        // Only HTTP items and documents that are not directly readable are loaded into memory; a
        // readable document or any other item gets null, so callers fall back to getFile().
        if (!(this.source instanceof StorageItemHttp)) {
            if (!(this.source instanceof StorageItemDocument) || this.source.isReadable()) {
                return null;
            }
        }
        return this.source.readContent(8388608);
    }

    /**
     * Builds a BASS stream for a plain audio item, then sets lyrics and fileHash; list is the
     * directory listing searched for companion .cdg and LRC files.
     */
    public final StreamHandle loadAudio(List list) throws FileNotFoundException, NoSuchAlgorithmException {

        if (DebugFlags.enabled) {
            Log.d("MidiLoader", "Loading AUDIO file: " + this.source);
        }
        CdgDecoder cdg = null;
        // The companion CDG file is read only when it is a document or a local file; other item
        // kinds leave buffer null and no CDG decoder is made.
        StorageItem cdgFile = findCompanionFile(this.source, list, "cdg");
        if (cdgFile != null) {
            if (DebugFlags.enabled) {
                Log.d("MidiLoader", "Loading CDG format using file: " + cdgFile);
            }
            ByteBuffer buffer = null;
            try {
                if (cdgFile instanceof StorageItemDocument) {
                    buffer = cdgFile.readContent(8388608);
                } else if (cdgFile instanceof StorageItemFile) {
                    buffer = cdgFile.readContent(8388608);
                }
            } catch (Exception e) {
                // Read errors are reported and swallowed, so the audio still loads, just without
                // CDG lyrics.
                ErrorReporter.report(e);
                buffer = null;
            }
            if (buffer != null) {
                cdg = new CdgDecoder(buffer);
            }
        }
        ParcelFileDescriptor fileDescriptor = null;
        // The descriptor path applies only to documents that are not directly readable; if
        // openDescriptor returns null, control falls through to readBuffer.
        if (this.source instanceof StorageItemDocument) {
            StorageItemDocument d = (StorageItemDocument) this.source;
            if (!d.isReadable()) {
                fileDescriptor = DocumentChannel.openDescriptor(d);
            }
        }

        StreamHandle audioFile;
        if (fileDescriptor != null) {
            ParcelFileDescriptor descr = fileDescriptor;
            AudioParams options = this.options;
            int flags = StreamHandle.buildFlags(options);
            if (DebugFlags.enabled) {
                Log.v("XBASS", "BASS_StreamCreateFile() called with: file = [" + descr + "], offset = [0], length = [0], flags = [" + flags + "]");
            }
            int streamHandle = BASS.BASS_StreamCreateFile(descr, 0L, 0L, flags);
            if (DebugFlags.enabled) {
                StringUtil.logValue("BASS_StreamCreateFile() returned: ", streamHandle, "XBASS");
            }
            audioFile = new StreamHandle(streamHandle, this.source);
        } else {
            ByteBuffer buffer2 = readBuffer();
            if (buffer2 != null) {
                // The buffer's limit is passed as the length, so the stream covers everything
                // readContent returned.
                long size = buffer2.limit();
                AudioParams options2 = this.options;
                int flags2 = StreamHandle.buildFlags(options2);
                if (DebugFlags.enabled) {
                    Log.v("XBASS", "BASS_StreamCreateFile() called with: file = [" + buffer2 + "], offset = [0], length = [" + size + "], flags = [" + flags2 + "]");
                }
                int streamHandle2 = BASS.BASS_StreamCreateFile(buffer2, 0L, size, flags2);
                if (DebugFlags.enabled) {
                    StringUtil.logValue("BASS_StreamCreateFile() returned: ", streamHandle2, "XBASS");
                }
                audioFile = new StreamHandle(streamHandle2, this.source);
            } else {
                // With neither a descriptor nor a buffer, StreamHandle opens the local file itself
                // using the options.
                File audioSrcFile = this.source.getFile();
                AudioParams options3 = this.options;
                audioFile = new StreamHandle(audioSrcFile, this.source, options3);
            }
        }

        // CDG graphics take precedence; the LRC lookup receives the created stream, so it can only
        // run after one of the three branches above has produced it.
        if (cdg != null) {
            this.lyrics = new CdgLyrics(cdg);
        } else {
            this.lyrics = LrcParser.loadLrc(this.source, list, audioFile);
        }

        // Because this hash uses only name and size, two files with the same name and size get the
        // same hash.
        this.fileHash = hashFile(this.source);
        return audioFile;
    }

    /**
     * Builds a BASSMIDI stream, sets lyrics, and hashes the MIDI source content together with its
     * length, unlike the name-based hash used by the other loaders.
     */
    public final BassMidiStream loadMidi(List list) throws IOException, NoSuchAlgorithmException {

        if (DebugFlags.enabled) {
            Log.d("MidiLoader", "Loading MIDI file: " + this.source);
        }
        String fileName = this.source.getName();
        BassMidiStream midiFile2;
        ByteBuffer buffer;
        // EMK is recognised only by its extension, case-insensitively, and is always read fully
        // into memory whatever kind of item it is.
        if (fileName != null && "emk".equalsIgnoreCase(FileNameUtils.getExtension(fileName))) {
            buffer = this.source.readContent(8388608);
            byte[] marker = PlatformUtils.MARKER_BYTES;
            Pair<BassMidiStream, Lyrics> pair;
            try {
                // array() exposes the buffer's backing array, so the XOR below rewrites the buffer
                // contents in place and the hash computed later covers the decoded bytes.
                byte[] bytearr = buffer.array();
                int size = buffer.limit();
                // the EMK content is obfuscated with a repeating 8 byte XOR key
                for (int i = 0; i < size; i++) {
                    // The key index cycles through 0 to 7; for example, byte 9 is combined with
                    // key byte 1.
                    bytearr[i] ^= PlatformUtils.HEADER_BYTES[i % 8];
                }
                int i2 = 0;
                // The first five decoded bytes must equal marker[0] through marker[4].
                while (i2 < 5) {
                    if (bytearr[i2] == marker[i2]) {
                        i2++;
                    } else {
                        throw new IOException("Unknown EMK format");
                    }
                }
                // Header fields are little-endian; the absolute getLong reads at 34 and 42 do not
                // move the position, and each result is truncated to int.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                int dataStartOffset = (int) buffer.getLong(34);
                int dataEndOffset = (int) buffer.getLong(42);
                ((Buffer) buffer).position(dataStartOffset);
                byte[] midiData = null;
                byte[] lyrData = null;
                byte[] cursData = null;
                // Each pass parses one section descriptor and stops once the position reaches the
                // end offset.
                while (buffer.position() < dataEndOffset) {
                    int ii = 0;
                    // ii is incremented before the comparison, so the four bytes are checked
                    // against marker[1] through marker[4], not marker[0].
                    while (ii < 4) {
                        byte b = buffer.get();
                        ii++;
                        if (b != marker[ii]) {
                            throw new IOException("Unknown EMK format");
                        }
                    }
                    // readEmkValue reads one value and advances the buffer; the casts mean a value
                    // of another type throws ClassCastException, which the catch below wraps.
                    String name = (String) PlatformUtils.readEmkValue(buffer);
                    Number type = (Number) PlatformUtils.readEmkValue(buffer);
                    Object compType = PlatformUtils.readEmkValue(buffer);
                    Number uncompSize = (Number) PlatformUtils.readEmkValue(buffer);
                    Number compSize = (Number) PlatformUtils.readEmkValue(buffer);
                    Object aType = PlatformUtils.readEmkValue(buffer);
                    Object sType = PlatformUtils.readEmkValue(buffer);
                    ((Buffer) buffer).position(buffer.position() + 16);
                    // Read only after skipping 16 bytes past sType, so the field order here must
                    // match the layout exactly.
                    Object hType = PlatformUtils.readEmkValue(buffer);
                    Object unk = PlatformUtils.readEmkValue(buffer);
                    if (DebugFlags.enabled) {
                        Log.d("MidiLoaderNCN", "Section: " + name + ", " + type + ", " + compType + ", " + uncompSize + ", " + compSize + ", " + aType + ", " + sType + ", " + hType + ", " + unk);
                    }
                    // Switching on a null name throws NullPointerException, which becomes the
                    // wrapped IOException; names not listed here are read past and ignored.
                    switch (name) {
                        case "HEADER":
                        case "SONG_INFO":
                            // HEADER and SONG_INFO are inflated only when debugging, decoded as
                            // TIS-620 purely for the log, and otherwise skipped.
                            if (DebugFlags.enabled) {
                                byte[] infoData = PlatformUtils.inflateBlock(uncompSize.intValue(), bytearr, compSize.intValue(), type.intValue());
                                Log.d("MidiLoaderNCN", "Section " + name + ": " + new String(infoData, "TIS-620"));
                                break;
                            }
                            break;
                        case "LYRIC_DATA":
                            lyrData = PlatformUtils.inflateBlock(uncompSize.intValue(), bytearr, compSize.intValue(), type.intValue());
                            break;
                        case "CURSOR_DATA":
                            cursData = PlatformUtils.inflateBlock(uncompSize.intValue(), bytearr, compSize.intValue(), type.intValue());
                            break;
                        case "MIDI_DATA":
                            midiData = PlatformUtils.inflateBlock(uncompSize.intValue(), bytearr, compSize.intValue(), type.intValue());
                            break;
                    }
                }
                // Without a MIDI_DATA section there is nothing to play, so the load fails.
                if (midiData == null) {
                    throw new IOException("Missing MIDI in EMK");
                }
                // the MIDI data must start with the "MThd" chunk id
                if (midiData.length >= 4 && (midiData[0] != 77 || midiData[1] != 84 || midiData[2] != 104 || midiData[3] != 100)) {
                    if (DebugFlags.enabled) {
                        Log.i("MidiLoaderNCN", "Wrong MIDi header, fixing it");
                    }
                    midiData[0] = 77;
                    midiData[1] = 84;
                    midiData[2] = 104;
                    midiData[3] = 100;
                }
                ByteBuffer midiBuffer = ByteBuffer.wrap(midiData);
                BassMidiStream midiFile = new BassMidiStream(midiBuffer, this.source, this.options);
                // EMK lyrics need both the lyric and the cursor sections; otherwise lyrics end up
                // null, because this branch has no LRC fallback.
                if (lyrData != null && cursData != null) {
                    InputStream cursors = new ByteArrayInputStream(cursData);
                    InputStream lyrics = new ByteArrayInputStream(lyrData);
                    Lyrics data = PlatformUtils.parseLyricsNcn(cursors, lyrics, midiFile, Lyrics$LyricsSource.EMK);
                    pair = new Pair<>(midiFile, data);
                } else {
                    pair = new Pair<>(midiFile, null);
                }
            } catch (Exception e) {
                // Every failure above, including the IOExceptions thrown inside and runtime
                // errors, surfaces as one IOException carrying the cause.
                throw new IOException("Error reading EMK format", e);
            }
            midiFile2 = pair.first;
            this.lyrics = pair.second;

        } else {
            // Non-EMK items have no descriptor path here: unreadable documents and HTTP items come
            // in through readBuffer, and anything else is opened by path.
            buffer = readBuffer();
            if (buffer != null) {
                AudioParams options = this.options;
                midiFile2 = new BassMidiStream(buffer, this.source, options);
            } else {
                File midiSrcFile = this.source.getFile();
                // Flags combine the fixed 0x201000 with the option flags, and the sample rate
                // comes from the options.
                int streamHandle = BassMidi.streamCreateFile(0x201000 | this.options.getPlaybackFlags() | this.options.getInterpolationFlags() | this.options.getLoopFlags(), this.options.sampleRate, midiSrcFile.getPath());
                midiFile2 = new BassMidiStream(streamHandle, this.source);
            }

            // The .lyr file is looked up only when a .cur file exists, since NCN lyrics need both.
            StorageItem curFile = findCompanionFile(this.source, list, "cur");
            Lyrics ncnLyrics = null;
            if (curFile != null) {
                StorageItem lyrFile = findCompanionFile(this.source, list, "lyr");
                if (lyrFile != null) {
                    if (DebugFlags.enabled) {
                        Log.d("MidiLoaderNCN", "Loading NCN format using files: " + curFile + ", " + lyrFile);
                    }
                    try (InputStream cursorStream = curFile.openInputStream();
                         InputStream lyricsStream = lyrFile.openInputStream()) {
                        ncnLyrics = PlatformUtils.parseLyricsNcn(cursorStream, lyricsStream, midiFile2, Lyrics$LyricsSource.NCN);
                    } catch (Exception e2) {
                        // a failure while closing the streams discards the parsed lyrics too
                        ncnLyrics = null;
                        if (DebugFlags.enabled) {
                            Log.e("MidiLoaderNCN", "Exception while reading NCN file", e2);
                        }
                    }
                }
            }
            Lyrics lyrics2 = ncnLyrics;
            this.lyrics = lyrics2;
            // LRC is tried only when NCN parsing produced nothing.
            if (lyrics2 == null) {
                this.lyrics = LrcParser.loadLrc(this.source, list, midiFile2);
            }
        }

        byte[] bytes;
        // buffer is non-null for EMK and buffered items; parsing moved its position, and the
        // rewind sets it back to 0 while keeping the limit, so the hash starts at the first byte.
        if (buffer != null) {
            ((Buffer) buffer).rewind();
            if (DebugFlags.enabled) {
                StringBuilder sb = new StringBuilder();
                Log.d("MidiLoader", sb.append("Calculating hash of ").append(buffer.limit()).append(" bytes from buffer").toString());
            }
            // The timer brackets only the hash: lastNanos is set just before hashing and report()
            // runs right after.
            PerfTimer p = new PerfTimer("MidiLoader", "Hash calculation", 0, 0);
            p.lastNanos = System.nanoTime();
            ByteBuffer extra = ByteBuffer.allocate(8);
            // For a 1000-byte buffer, this appends the eight big-endian bytes of 1000 after the
            // content.
            extra.putLong(buffer.limit());
            ((Buffer) extra).flip();
            bytes = ByteEncoder.hashBytes(buffer, extra);
            p.report();
        } else {
            File midiSrcFile2 = this.source.getFile();
            if (DebugFlags.enabled) {
                StringBuilder sb2 = new StringBuilder();
                Log.d("MidiLoader", sb2.append("Calculating hash of ").append(midiSrcFile2.length()).append(" bytes from file").toString());
            }
            PerfTimer p2 = new PerfTimer("MidiLoader", "Hash calculation", 0, 0);
            p2.lastNanos = System.nanoTime();
            ByteBuffer extra2 = ByteBuffer.allocate(8);
            extra2.putLong(midiSrcFile2.length());
            ((Buffer) extra2).flip();
            // Local files are hashed from disk together with their on-disk length, giving the same
            // input shape as the buffer branch.
            bytes = ByteEncoder.hashFileBytes(midiSrcFile2, extra2);
            p2.report();
        }
        // The encoder settings match hashFile, so both kinds of hash share one Base32 form.
        this.fileHash = new Base32Encoder((byte) 0, 1).encode(bytes);
        if (DebugFlags.enabled) {
            TextHelper.appendAndLog(new StringBuilder("File hash in Base32 is: "), this.fileHash, "MidiLoader");
        }
        return midiFile2;
    }

    /**
     * Loads a tracker module through BASS_MusicLoad, trying a descriptor, then a buffer, then a
     * file path, in the same order as loadAudio; it sets no lyrics.
     */
    public final ModFileSource loadMod() throws FileNotFoundException, NoSuchAlgorithmException {

        if (DebugFlags.enabled) {
            Log.d("MidiLoader", "Loading MOD file: " + this.source);
        }
        ParcelFileDescriptor fileDescriptor = null;
        if (this.source instanceof StorageItemDocument) {
            StorageItemDocument d = (StorageItemDocument) this.source;
            if (!d.isReadable()) {
                fileDescriptor = DocumentChannel.openDescriptor(d);
            }
        }
        int musicHandle;
        if (fileDescriptor != null) {
            ParcelFileDescriptor descr = fileDescriptor;
            AudioParams options = this.options;
            // The same fixed 0xaa8400 plus the option flags and sample rate are used in all three
            // branches, so a change here must be repeated in the other two.
            int flags = 0xaa8400 | options.getPlaybackFlags() | options.getInterpolationFlags() | options.getLoopFlags();
            int freq = options.sampleRate;
            if (DebugFlags.enabled) {
                Log.v("XBASS", "BASS_MusicLoad() called with: asset = [" + descr + "], offset = [0], length = [0], flags = [" + flags + "], freq = [" + freq + "]");
            }
            musicHandle = BASS.BASS_MusicLoad(descr, 0L, 0, flags, freq);
            if (DebugFlags.enabled) {
                StringUtil.logValue("BASS_MusicLoad() returned: ", musicHandle, "XBASS");
            }
        } else {
            ByteBuffer buffer = readBuffer();
            if (buffer != null) {
                int size = buffer.limit();
                AudioParams options2 = this.options;
                int flags2 = options2.getPlaybackFlags() | 0xaa8400 | options2.getInterpolationFlags() | options2.getLoopFlags();
                int freq2 = options2.sampleRate;
                if (DebugFlags.enabled) {
                    Log.v("XBASS", "BASS_MusicLoad() called with: file = [" + buffer + "], offset = [0], length = [" + size + "], flags = [" + flags2 + "], freq = [" + freq2 + "]");
                }
                musicHandle = BASS.BASS_MusicLoad(buffer, 0L, size, flags2, freq2);
                if (DebugFlags.enabled) {
                    StringUtil.logValue("BASS_MusicLoad() returned: ", musicHandle, "XBASS");
                }
            } else {
                // Last resort when the item is neither a descriptor-backed document nor loadable
                // into memory.
                String modSrcPath = this.source.getFile().getPath();
                AudioParams options3 = this.options;
                int flags3 = 0xaa8400 | options3.getPlaybackFlags() | options3.getInterpolationFlags() | options3.getLoopFlags();
                int freq3 = options3.sampleRate;
                if (DebugFlags.enabled) {
                    Log.v("XBASS", "BASS_MusicLoad() called with: file = [" + modSrcPath + "], offset = [0], length = [0], flags = [" + flags3 + "], freq = [" + freq3 + "]");
                }
                musicHandle = BASS.BASS_MusicLoad(modSrcPath, 0L, 0, flags3, freq3);
                if (DebugFlags.enabled) {
                    StringUtil.logValue("BASS_MusicLoad() returned: ", musicHandle, "XBASS");
                }
            }
        }

        // Whatever handle BASS returned is wrapped as is.
        ModFileSource musicFile = new ModFileSource(musicHandle, this.source);
        // The module hash, like the audio hash, depends only on name and size.
        this.fileHash = hashFile(this.source);
        return musicFile;
    }
}
