/*
 * Serves two roles through one set of Object fields. As a configuration file, the first
 * constructor parses a clef XML document into a SoundFontConfig and LoopMarkers, the second
 * captures them from a playing AudioChannel, and save writes them back in the same layout, leaving
 * out values equal to 100, 0, false, null or -1. As a sample reader, the static copy methods walk
 * a chain of AllocationNode blocks and readSampleData uses them to pull an optional header, then
 * the sample data, into a decoder buffer, while discardBefore and clampToAvailable maintain the
 * first, read and write nodes kept in the fields. Because each method casts the fields to its own
 * role's types, an instance filled for one role throws ClassCastException in the other role's
 * methods.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.ads.zzabk;
import com.google.android.gms.internal.ads.zzabm;
import com.google.android.gms.internal.ads.zzahl;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zziu;
import com.google.android.gms.internal.ads.zzix;

import it.selvitia.midi.midiprogram.MidiPatch;
import it.selvitia.midi.play.MidiAudioControl;

import java.io.File;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class MidiConfigurationFile
{
    // The fields are shared with the sample data methods below: there file holds the allocator,
    // timeMillis the total bytes written, trackName the first allocation node,
    // settings the read allocation node and markers the write allocation node.
    public Object file;
    /**
     * In the configuration role settings holds a SoundFontConfig, markers a LoopMarkers, fileName
     * and trackName Strings or null, and timeMillis the info time stamp in milliseconds.
     */
    public Object settings;
    public Object markers;
    public Object fileName;
    public Object trackName;
    public long timeMillis;

    /**
     * Fails with an exception when the file is not XML, the root tag is not clef, there is no info
     * element, or its time is missing or not a number, because Long.parseLong rejects the empty
     * string DOM returns for an absent attribute.
     */
    public MidiConfigurationFile(File file, int channelCount) throws Exception
    {
        this.file = file;

        Document configXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);

        configXml.getDocumentElement().normalize();

        Element clefElement = configXml.getDocumentElement();

        if (!"clef".equals(clefElement.getNodeName()))
            throw new Exception("Invalid root tag");

        NodeList nodeList = clefElement.getElementsByTagName("info");
        // Only the first info element is read; getElementsByTagName searches all descendants in
        // document order.
        Element clefInfoElement = (Element) nodeList.item(0);
        timeMillis = Long.parseLong(clefInfoElement.getAttribute("time"));
        // Absent filename or trackname attributes come back as empty strings, not null.
        fileName = clefInfoElement.getAttribute("filename");
        trackName = clefInfoElement.getAttribute("trackname");

        // Settings start from the values SoundFontConfig's constructor gives for channelCount;
        // each attribute below overrides one only when present and non-empty.
        SoundFontConfig clefInfoInfoSoundFontConfig = new SoundFontConfig(channelCount);
        settings = clefInfoInfoSoundFontConfig;

        LoopMarkers clefInfoInfoLoopMarkers = new LoopMarkers();
        markers = clefInfoInfoLoopMarkers;

        nodeList = clefElement.getElementsByTagName("midi");
        // Without a midi element the constructed values stand, matching save, which leaves the
        // element out when nothing differs.
        if (nodeList.getLength() > 0)
        {
            Element midiElement = (Element) nodeList.item(0);
            String val;

            if (!(val = midiElement.getAttribute("speed")).isEmpty())
                clefInfoInfoSoundFontConfig.speed = Integer.parseInt(val);

            if (!(val = midiElement.getAttribute("transpose")).isEmpty())
                clefInfoInfoSoundFontConfig.transpose = Integer.parseInt(val);

            if (!(val = midiElement.getAttribute("volume")).isEmpty())
                clefInfoInfoSoundFontConfig.volume = Integer.parseInt(val);

            nodeList = midiElement.getElementsByTagName("channel");
            for (int i = 0; i < nodeList.getLength(); i++)
            {
                Element channelElement = (Element) nodeList.item(i);
                // The id indexes every per-channel array, so it must lie in 0 to channelCount - 1;
                // a missing id makes parseInt throw on the empty string.
                int channelNum = Integer.parseInt(channelElement.getAttribute("id"));

                if (!(val = channelElement.getAttribute("mute")).isEmpty())
                    clefInfoInfoSoundFontConfig.muted.set(channelNum, Boolean.parseBoolean(val));

                if (!(val = channelElement.getAttribute("solo")).isEmpty())
                    clefInfoInfoSoundFontConfig.solo.set(channelNum, Boolean.parseBoolean(val));

                if (!(val = channelElement.getAttribute("level")).isEmpty())
                    clefInfoInfoSoundFontConfig.levels[channelNum] = Integer.parseInt(val);

                if (!(val = channelElement.getAttribute("transpose")).isEmpty())
                    clefInfoInfoSoundFontConfig.transposes[channelNum] = Integer.parseInt(val);

                if (!(val = channelElement.getAttribute("patch")).isEmpty())
                {
                    // Bank bytes stay 0 when absent, just as save writes msb and lsb only when
                    // non-zero; Byte.parseByte accepts only -128 to 127.
                    byte patch = Byte.parseByte(val);
                    byte msb = 0;
                    byte lsb = 0;
                    if (!(val = channelElement.getAttribute("msb")).isEmpty())
                        msb = Byte.parseByte(val);
                    if (!(val = channelElement.getAttribute("lsb")).isEmpty())
                        lsb = Byte.parseByte(val);
                    clefInfoInfoSoundFontConfig.patches[channelNum] = new MidiPatch(patch, msb, lsb);
                }

                // Each MidiAudioControl value is looked up under the name control_ followed by its
                // tag and stored at its ordinal in the channel's controls row; controls absent
                // from the file leave their entry untouched.
                for (MidiAudioControl control : MidiAudioControl.values())
                {
                    if (!(val = channelElement.getAttribute("control_" + control.tag)).isEmpty())
                        clefInfoInfoSoundFontConfig.controls[channelNum][control.ordinal()] = Integer.parseInt(val);
                }
            }
        }

        nodeList = clefElement.getElementsByTagName("markers");
        if (nodeList.getLength() > 0)
        {
            Element markersElement = (Element) nodeList.item(0);
            String val;

            nodeList = markersElement.getElementsByTagName("range");
            if (nodeList.getLength() > 0)
            {
                // Only the first range is read; a missing start or end keeps its initial
                // LoopMarkers value, and save treats -1 as unset.
                Element rangeElement = (Element) nodeList.item(0);

                if (!(val = rangeElement.getAttribute("start")).isEmpty())
                    clefInfoInfoLoopMarkers.start = Long.parseLong(val);

                if (!(val = rangeElement.getAttribute("end")).isEmpty())
                    clefInfoInfoLoopMarkers.end = Long.parseLong(val);

                if (!(val = rangeElement.getAttribute("trim")).isEmpty())
                    clefInfoInfoLoopMarkers.enabled = Boolean.parseBoolean(val);
            }

            ArrayList<Long> positions = new ArrayList<>();
            nodeList = markersElement.getElementsByTagName("marker");
            for (int i = 0; i < nodeList.getLength(); i++)
            {
                Element markerElement = (Element) nodeList.item(i);

                if (!(val = markerElement.getAttribute("position")).isEmpty())
                    positions.add(Long.parseLong(val));
            }

            // The list is replaced only when at least one position was read, so a markers element
            // with no usable positions keeps the initial list.
            if (!positions.isEmpty())
            {
                clefInfoInfoLoopMarkers.markers.clear();
                clefInfoInfoLoopMarkers.markers.addAll(positions);
            }
        }
    }

    /**
     * Captures the current state for a later save: the time is now, fileName is the source name,
     * and trackName comes from whichever of the three channel types matches, staying null for any
     * other type. The given config and markers objects are stored as they are, not copied.
     */
    public MidiConfigurationFile(File file, AudioChannel audioChannel, SoundFontConfig channelConfig, LoopMarkers loopMarkers)
    {
        this.file = file;

        timeMillis = System.currentTimeMillis();
        fileName = audioChannel.source.getName();
        if (audioChannel instanceof BassMidiStream)
        {
            byte[] trackName = ((BassMidiStream) audioChannel).trackName;
            // The local byte array shadows the field, hence the qualified name; new String decodes
            // the bytes with the platform default charset.
            MidiConfigurationFile.this.trackName = trackName != null ? new String(trackName) : null;
        }
        else if (audioChannel instanceof ModFileSource)
        {
            trackName = ((ModFileSource) audioChannel).trackName;
        }
        else if (audioChannel instanceof StreamHandle)
        {
            trackName = ((StreamHandle) audioChannel).trackName;
        }

        settings = channelConfig;
        markers = loopMarkers;
    }

    /**
     * Leaves every reference field null and timeMillis 0.
     */
    public MidiConfigurationFile()
    {
    }

    /**
     * Writes the layout the first constructor reads, tagging info with version 2, so values
     * survive a round trip; each element or attribute is written only when it differs from the
     * plain values, and the whole file is overwritten.
     */
    public void save() throws ParserConfigurationException, TransformerException
    {
        File file = (File) this.file;
        SoundFontConfig channelConfig = (SoundFontConfig) settings;
        LoopMarkers loopMarkers = (LoopMarkers) markers;
        String fileName = (String) this.fileName;
        String trackName = (String) this.trackName;

        Document configXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

        Element rootElement = configXml.createElement("clef");
        configXml.appendChild(rootElement);

        Element clefInfoElement = configXml.createElement("info");
        rootElement.appendChild(clefInfoElement);

        clefInfoElement.setAttribute("version", Integer.toString(2));
        clefInfoElement.setAttribute("time", Long.toString(timeMillis));
        if (fileName != null)
            clefInfoElement.setAttribute("filename", fileName);
        if (trackName != null)
            clefInfoElement.setAttribute("trackname", trackName);

        Element midiElement = configXml.createElement("midi");

        if (channelConfig.speed != 100)
            midiElement.setAttribute("speed", Integer.toString(channelConfig.speed));
        if (channelConfig.transpose != 0)
            midiElement.setAttribute("transpose", Integer.toString(channelConfig.transpose));
        if (channelConfig.volume != 100)
            midiElement.setAttribute("volume", Integer.toString(channelConfig.volume));

        // Example: a channel with level 100, transpose 0, no patch, no overrides and neither muted
        // nor soloed produces no channel element at all, while one with level 80 gets only id and
        // level.
        for (int i = 0; i < channelConfig.channelCount; i++)
        {
            boolean muted = channelConfig.muted.get(i);
            boolean soloed = channelConfig.solo.get(i);
            int channelLevel = channelConfig.levels[i];
            int channelTranspose = channelConfig.transposes[i];
            MidiPatch patch = channelConfig.patches[i];

            List<Pair<String, String>> controlOverridesAttributes = new ArrayList<Pair<String, String>>();
            for (MidiAudioControl control : MidiAudioControl.values())
            {
                // Only non-null entries count as overrides, so a channel whose row is all null
                // adds no control attributes.
                Integer controlOverride = channelConfig.controls[i][control.ordinal()];
                if (controlOverride != null)
                    controlOverridesAttributes.add(new Pair<String, String>("control_" + control.tag, Integer.toString(controlOverride)));
            }

            if (muted || soloed || channelLevel != 100 || channelTranspose != 0 || patch != null ||
                    !controlOverridesAttributes.isEmpty())
            {
                Element channelElement = configXml.createElement("channel");
                channelElement.setAttribute("id", Integer.toString(i));
                if (muted)
                    channelElement.setAttribute("mute", Boolean.toString(true));
                if (soloed)
                    channelElement.setAttribute("solo", Boolean.toString(true));
                if (channelLevel != 100)
                    channelElement.setAttribute("level", Integer.toString(channelLevel));
                if (channelTranspose != 0)
                    channelElement.setAttribute("transpose", Integer.toString(channelTranspose));
                if (patch != null)
                {
                    if (patch.bankMsb != 0)
                        channelElement.setAttribute("msb", Integer.toString(patch.bankMsb));
                    if (patch.bankLsb != 0)
                        channelElement.setAttribute("lsb", Integer.toString(patch.bankLsb));
                    channelElement.setAttribute("patch", Integer.toString(patch.program));
                }

                for (Pair<String, String> attr : controlOverridesAttributes)
                {
                    channelElement.setAttribute(attr.first, attr.second);
                }

                midiElement.appendChild(channelElement);
            }
        }
        // An empty midi element is left out; reading then finds none and keeps the constructed
        // values.
        if (midiElement.hasAttributes() || midiElement.hasChildNodes())
        {
            rootElement.appendChild(midiElement);
        }

        Element markersElement = configXml.createElement("markers");
        long start = loopMarkers.start;
        long end = loopMarkers.end;
        boolean trim = loopMarkers.enabled;
        // -1 marks an unset range end; trim is written only inside a range, so trim with both ends
        // unset is not saved.
        if (start != -1 || end != -1)
        {
            Element rangeElement = configXml.createElement("range");
            if (start != -1)
                rangeElement.setAttribute("start", Long.toString(start));
            if (end != -1)
                rangeElement.setAttribute("end", Long.toString(end));
            if (trim)
                rangeElement.setAttribute("trim", Boolean.toString(true));
            markersElement.appendChild(rangeElement);
        }

        // Each stored position becomes its own marker element in list order, which the reader
        // collects back in document order.
        List<Long> markerPositions = new ArrayList<>(loopMarkers.markers);
        for (Long position : markerPositions)
        {
            Element markerElement = configXml.createElement("marker");
            markerElement.setAttribute("position", Long.toString(position));
            markersElement.appendChild(markerElement);
        }

        if (markersElement.hasAttributes() || markersElement.hasChildNodes())
        {
            rootElement.appendChild(markersElement);
        }

        // create the xml file
        //transform the DOM Object to an XML File
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // The transform writes the file first; the debug branch runs a second transform of the
        // same DOM into a string only for logging.
        StreamResult streamResult = new StreamResult(file);
        DOMSource domSource = new DOMSource(configXml);
        transformer.transform(domSource, streamResult);

        if (DebugFlags.enabled)
        {
            StringWriter writer = new StringWriter();
            transformer.transform(domSource, new StreamResult(writer));
            String output = writer.toString();
            Log.d("MidiConfigurationFile", file + ": " + output);
        }
    }

    /**
     * Copies one sample, starting at sampleInfo.offset, out of the allocation chain into
     * decoderInputBuffer and returns the node to resume from. When the first flag test passes it
     * first consumes a header, fills cryptoInfo and the MediaCodec.CryptoInfo it holds, and moves
     * sampleInfo past the header; when the second passes it splits the rest into main data and the
     * ByteBuffer in f. Each copy call returns the node the next one starts from.
     */
    public static AllocationNode readSampleData(AllocationNode currentAllocationNode, zzix decoderInputBuffer,
                                                SampleInfo sampleInfo, zzeu scratch) {
        // offset is a local cursor; sampleInfo itself moves only once the whole header is
        // consumed.
        long offset = sampleInfo.offset;

        // Encrypted sample: read the signal byte, the IV and the subsample layout
        if (decoderInputBuffer.b(1073741824))
        {
            scratch.y(1);
            currentAllocationNode = copyToArray(currentAllocationNode, offset, scratch.a, 1);
            offset++;
            // Example: a signal byte 0x88 has the high bit set, so subsample sizes follow, and
            // gives an IV length of 8; the low seven bits allow 0 to 127.
            byte signalByte = scratch.a[0];
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7F;

            // The 16-byte IV array is reused after zero-filling, so an IV shorter than 16 bytes
            // leaves zeros in the trailing positions.
            if (decoderInputBuffer.c.a == null) {
                decoderInputBuffer.c.a = new byte[16];
            } else {
                Arrays.fill(decoderInputBuffer.c.a, (byte) 0);
            }
            currentAllocationNode = copyToArray(currentAllocationNode, offset, decoderInputBuffer.c.a, ivSize);
            offset += ivSize;

            // Without the high bit the sample is handled as a single subsample.
            int subsampleCount = 1;
            if (subsampleEncryption)
            {
                scratch.y(2);
                currentAllocationNode = copyToArray(currentAllocationNode, offset, scratch.a, 2);
                offset += 2;
                subsampleCount = scratch.M();
            }

            // Existing size arrays are reused when long enough, so they may be longer than
            // subsampleCount; the count stored below tells how many entries apply.
            int[] clearDataSizes = decoderInputBuffer.c.d;
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = decoderInputBuffer.c.e;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }

            if (subsampleEncryption) {
                // Each subsample entry takes 6 bytes, read by the loop as one clear size then one
                // encrypted size; 3 subsamples read 18 bytes.
                int subsampleDataSize = 6 * subsampleCount;
                scratch.y(subsampleDataSize);
                currentAllocationNode = copyToArray(currentAllocationNode, offset, scratch.a, subsampleDataSize);
                offset += subsampleDataSize;
                scratch.F(0);

                for (int i = 0; i < subsampleCount; ++i) {
                    clearDataSizes[i] = scratch.M();
                    encryptedDataSizes[i] = scratch.h();
                }
            } else {
                clearDataSizes[0] = 0;
                // Everything after the header counts as encrypted: with size 100 and 1 signal byte
                // plus 8 IV bytes read, offset minus sampleInfo.offset is 9 and 91 encrypted bytes
                // remain.
                encryptedDataSizes[0] = sampleInfo.size - (int) (offset - sampleInfo.offset);
            }

            // Fill in the crypto info
            zzahl cipherInfo = (zzahl) sampleInfo.cipher;
            String unused = zzfm.a;
            byte[] encryptionKey = cipherInfo.b;
            zziu cryptoInfo = decoderInputBuffer.c;
            byte[] iv = cryptoInfo.a;

            // The same arrays, key and IV go into both cryptoInfo and its MediaCodec.CryptoInfo,
            // so the two describe the sample identically.
            cryptoInfo.f = subsampleCount;
            cryptoInfo.d = clearDataSizes;
            cryptoInfo.e = encryptedDataSizes;
            cryptoInfo.b = encryptionKey;
            cryptoInfo.a = iv;
            cryptoInfo.c = cipherInfo.a;
            cryptoInfo.g = cipherInfo.c;
            cryptoInfo.h = cipherInfo.d;

            // update MediaCodec's CryptoInfo
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.i;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = encryptionKey;
            frameworkCryptoInfo.iv = iv;
            frameworkCryptoInfo.mode = cipherInfo.a;
            // Only on API level 24 and above is the pattern from cipherInfo.c and cipherInfo.d
            // passed on, through cryptoInfo.j.
            if (Build.VERSION.SDK_INT >= 24)
            {
                PatternHolder pattern = cryptoInfo.j;
                pattern.setPattern(cipherInfo.c, cipherInfo.d);
            }

            // Example: offset 1000 and size 100 with 9 header bytes become offset 1009 and size
            // 91.
            int bytesRead = (int) (offset - sampleInfo.offset);
            sampleInfo.offset += bytesRead;
            sampleInfo.size -= bytesRead;
        }

        // Sample with supplemental data: a size prefix, the sample data, then the supplemental data
        if (decoderInputBuffer.b(268435456))
        {
            // Four bytes at the current offset give the main data length; sampleInfo moves past
            // them before that data is copied.
            scratch.y(4);
            currentAllocationNode = copyToArray(currentAllocationNode, sampleInfo.offset, scratch.a, 4);
            int size = scratch.h();
            sampleInfo.offset += 4;
            sampleInfo.size -= 4;

            // Read the sample data, then the rest into the supplemental buffer.
            decoderInputBuffer.d(size);
            currentAllocationNode = copyToBuffer(currentAllocationNode, sampleInfo.offset, decoderInputBuffer.d, size);
            sampleInfo.offset += size;
            sampleInfo.size -= size;
            // The ByteBuffer in f is reused and cleared when it can hold the remaining
            // sampleInfo.size bytes, otherwise replaced by one of exactly that size.
            if (decoderInputBuffer.f == null || decoderInputBuffer.f.capacity() < sampleInfo.size)
            {
                decoderInputBuffer.f = ByteBuffer.allocate(sampleInfo.size);
            } else {
                decoderInputBuffer.f.clear();
            }
            currentAllocationNode = copyToBuffer(currentAllocationNode, sampleInfo.offset, decoderInputBuffer.f,
                    sampleInfo.size);
        } else {
            // Without the second flag the whole remaining size goes into buffer d.
            decoderInputBuffer.d(sampleInfo.size);
            currentAllocationNode = copyToBuffer(currentAllocationNode, sampleInfo.offset, decoderInputBuffer.d, sampleInfo.size);
        }
        return currentAllocationNode;
    }

    /**
     * Skips nodes that end at or before offset, then copies length bytes across as many nodes as
     * needed, returning the node holding the next unread byte so calls can be chained. Example:
     * with nodes covering 0 to 63 and 64 to 127, offset 60 and length 10 copy 4 bytes from index
     * 60 of the first block and 6 from index 0 of the second, returning the second node. The chain
     * must reach offset plus length, since each step follows next without a null check.
     */
    public static AllocationNode copyToBuffer(AllocationNode allocationNode, long offset, ByteBuffer target,
                                              int length) {
        while (offset >= allocationNode.end) {
            allocationNode = (AllocationNode) allocationNode.next;
        }
        while (length > 0) {
            int indexInAllocation = (int) (offset - allocationNode.offset);
            int readLength = Math.min(length, (int) (allocationNode.end - offset));
            zzabk allocation = (zzabk) allocationNode.block;
            target.put(allocation.a, indexInAllocation, readLength);
            length -= readLength;
            offset += readLength;
            // Moving on exactly at a node's end keeps indexInAllocation inside the block on the
            // next pass.
            if (offset == allocationNode.end) {
                allocationNode = (AllocationNode) allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Same walk as copyToBuffer, but fills target from index 0: length minus remaining is where
     * the next piece goes, so in that example the 6 bytes from the second block land at index 4.
     */
    public static AllocationNode copyToArray(AllocationNode allocationNode, long offset, byte[] target,
                                             int length) {
        while (offset >= allocationNode.end) {
            allocationNode = (AllocationNode) allocationNode.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int indexInAllocation = (int) (offset - allocationNode.offset);
            int readLength = Math.min(remaining, (int) (allocationNode.end - offset));
            zzabk allocation = (zzabk) allocationNode.block;
            System.arraycopy(allocation.a, indexInAllocation, target, length - remaining,
                    readLength);
            remaining -= readLength;
            offset += readLength;
            if (offset == allocationNode.end) {
                allocationNode = (AllocationNode) allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * -1 stands for no position and discards nothing. With nodes ending at 64 and 128 and a
     * position of 100, only the first node is released, its block handed to the allocator in file,
     * and trackName then points at the second.
     */
    public void discardBefore(long absolutePosition) {
        if (absolutePosition == -1L) {
            return;
        }
        // Release the allocations that end before the position and advance the first node.
        AllocationNode firstNode;
        while (true) {
            firstNode = (AllocationNode) trackName;
            if (absolutePosition < firstNode.end) {
                break;
            }
            ((zzabm) file).d((zzabk) firstNode.block);
            AllocationNode nextNode = (AllocationNode) firstNode.next;
            // Clearing block and next detaches the released node so it no longer references the
            // chain.
            firstNode.block = null;
            firstNode.next = null;
            trackName = nextNode;
        }

        // Keep the read node from falling behind the first node.
        if (((AllocationNode) settings).offset < firstNode.offset) {
            settings = firstNode;
        }
    }

    /**
     * Returns how many of length bytes fit in the write node's block past the running total in
     * timeMillis. Example: a write node ending at 65536 with timeMillis 65000 allows 536, so a
     * request of 1000 returns 536.
     */
    public int clampToAvailable(int length) {
        AllocationNode writeNode = (AllocationNode) markers;
        // Give the write node an allocation and a following node if it has none yet.
        if (writeNode.block == null) {
            zzabk block = ((zzabm) file).zza();
            // The follow-on node is created with the write node's end, so the chain continues
            // where this block stops.
            AllocationNode nextNode = new AllocationNode(((AllocationNode) markers).end);
            writeNode.block = block;
            writeNode.next = nextNode;
        }
        return Math.min(length, (int) (((AllocationNode) markers).end - timeMillis));
    }
}
