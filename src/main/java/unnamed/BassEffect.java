package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

import it.selvitia.midi.play.FxSetting;
import it.selvitia.midi.play.SoundException;

import java.io.Serializable;
import java.util.Arrays;

import okio.Buffer;
import okio.ByteString;

/**
 * A BASS effect on an AudioChannel; also used as a table writer on a Buffer
 * and as an id generator.
 */
public final class BassEffect {
    // 0: effect on an AudioChannel, 1: table writer on a Buffer, 2: id generator
    public int kind;
    // either an AudioChannel, a Buffer or an id prefix String
    public Object target;
    // fx type; table: entry count; generator: first id
    public int fxType;
    // fx handle; table: next free slot; generator: id step
    public int handle;
    // fx priority; table: total size; generator: last generated id
    public int priority;
    // applied FxSetting; table: entries; generator: last generated id as String
    public Serializable settings;

    public BassEffect(int prefixId, int fxType, int handle) {
        this.kind = 2;
        // Integer.MIN_VALUE means no prefix; prefixId 3 gives "3/".
        this.target = prefixId != Integer.MIN_VALUE ? prefixId + "/" : "";
        this.fxType = fxType;
        this.handle = handle;
        // Integer.MIN_VALUE marks that no id has been generated yet; requireIdGenerated checks for
        // it.
        this.priority = Integer.MIN_VALUE;
        this.settings = "";
    }

    public BassEffect(int fxType, int handle) {
        this(Integer.MIN_VALUE, fxType, handle);
    }

    public BassEffect(AudioChannel channel, int prio, FxSetting setting) throws SoundException {
        this.target = channel;
        int fxType = setting.type;
        this.fxType = fxType;

        int handle;
        // Adding the fx and recording its handle in fxIds happen under the channel lock together.
        synchronized (channel) {
            handle = channel.bassStream.setEffect(fxType, prio);
            // Handle 0 means BASS failed; nothing is recorded in fxIds.
            if (handle == 0)
                throw new SoundException("Unable to set FX type " + fxType);

            channel.fxIds.add(handle);
        }
        this.handle = handle;
        this.priority = prio;

        // If the first settings cannot be applied, the fx is removed from the channel before
        // rethrowing.
        try {
            applySettings(setting);
        } catch (SoundException e) {
            channel.removeFx(this.handle);
            throw e;
        }
    }

    public void applySettings(FxSetting setting) throws SoundException {
        AudioChannel target = (AudioChannel) this.target;
        // Only an effect on an AudioChannel has parameters to set; without a channel this returns
        // with nothing changed.
        if (target == null)
            return;

        // Passes the last applied setting, which is null on the first call from the constructor.
        Object[] transformedParams = setting.buildParameters((FxSetting) this.settings, target.readChannelInfo());
        for (int paramIndex = 0; paramIndex < transformedParams.length; paramIndex++) {
            int fx = this.handle;
            Object param = transformedParams[paramIndex];
            if (DebugFlags.enabled)
                Log.v("XBASS", "BASS_FXSetParameters() called with: handle = [" + fx + "], params = [" + param + "]");

            boolean b = BASS.BASS_FXSetParameters(fx, param);
            if (DebugFlags.enabled) LogUtil.logBoolean("BASS_FXSetParameters() returned: ", "XBASS", b);
            // Stops at the first failing parameter; parameters already sent stay applied.
            if (!b)
                throw new SoundException("Unable to set FX value: fx=" + this.handle + ", setting=" + setting
                        + ", paramIndex=" + paramIndex + "/" + transformedParams.length + ", err=" + BassLogger.getErrorCode());
        }

        // Recorded only after every parameter succeeded, so a failed call keeps the previous
        // setting.
        this.settings = setting;
    }

    public void setPriority(int priority) throws SoundException {
        // Skips the native call when nothing changes; priority is stored only on success.
        if (priority == this.priority)
            return;

        int fx = this.handle;
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_FXSetPriority() called with: handle = [" + fx + "], priority = [" + priority + "]");

        boolean b = BASS.BASS_FXSetPriority(fx, priority);
        if (DebugFlags.enabled) LogUtil.logBoolean("BASS_FXSetPriority() returned: ", "XBASS", b);

        if (!b)
            throw new SoundException("Unable to set priority: fx=" + this.handle + ", priority=" + priority);

        this.priority = priority;
    }

    public void addEntry(TableEntry entry) {
        int entrySize = entry.size;
        // The table's total size never exceeds 4096.
        if (entrySize > 4096) {
            // Clear the table if the new entry is too large to fit,
            // even after clearing the table.
            Arrays.fill((TableEntry[]) this.settings, null);
            this.handle = ((TableEntry[]) this.settings).length - 1;
            this.fxType = 0;
            this.priority = 0;
            return;
        }

        // Clear older entries if the new entry doesn't fit
        int toRemove = this.priority + entrySize - 4096;
        if (toRemove > 0) {
            int i = ((TableEntry[]) this.settings).length - 1;
            int count = 0;

            while (i >= this.handle && toRemove > 0) {
                int newentrySize = ((TableEntry[]) this.settings)[i].size;
                toRemove -= newentrySize;
                this.priority -= newentrySize;
                this.fxType -= 1;
                count += 1;
                i -= 1;
            }
            TableEntry[] mentries = (TableEntry[]) this.settings;
            // Shifts the surviving entries up by count into the evicted slots, keeping them packed
            // against the end.
            System.arraycopy(mentries, this.handle + 1, mentries, this.handle + 1 + count, this.fxType);
            this.handle += count;
        }

        // Resize the array of entries if the entry doesn't fit
        if (this.fxType + 1 > ((TableEntry[]) this.settings).length) {
            TableEntry[] newEntries = new TableEntry[((TableEntry[]) this.settings).length * 2];
            System.arraycopy(this.settings, 0, newEntries, ((TableEntry[]) this.settings).length, ((TableEntry[]) this.settings).length);
            this.handle = ((TableEntry[]) this.settings).length - 1;
            this.settings = newEntries;
        }

        // Add the entry
        ((TableEntry[]) this.settings)[this.handle--] = entry;
        this.fxType += 1;
        this.priority += entrySize;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "Fx{" +
                        "type=" + String.format("0x%x", fxType) +
                        '}';
            default:
                return super.toString();
        }
    }

    public void generateNewId() {
        int oldId = this.priority;
        // The first call yields the first id, and later calls add the step: first id 1 with step 2
        // gives 1, 3, 5. The prefix "3/" then gives "3/1".
        this.priority = oldId == Integer.MIN_VALUE ? this.fxType : oldId + this.handle;
        this.settings = (String) this.target + this.priority;
    }

    public void requireIdGenerated() {
        if (this.priority != Integer.MIN_VALUE)
            return;
        // Throws if generateNewId was never called.
        FlexibleAdapter.throwIllegalState("generateNewId() must be called before retrieving ids.");
    }

    public void writeString(ByteString value) {
        int size = value.size();
        // Writes size() as a prefix-coded integer with limit 127 and no flag bits, then the bytes.
        this.writePrefixedInt(size, 127, 0);
        ((Buffer) this.target).write(value);
    }

    // Writes value as a prefix-coded integer: small values fit in the prefix, larger ones continue in 7-bit groups
    public void writePrefixedInt(int value, int limit, int prefix) {
        Buffer byteSink = (Buffer) this.target;
        // With limit 31, value 10 is the single byte prefix|10. Value 1337 is written as
        // prefix|31, then 154 (26|128), then 10, because 1306 = 10*128 + 26.
        if (value < limit) {
            byteSink.writeByte(prefix | value);
            return;
        }
        byteSink.writeByte(prefix | limit);
        int remainder;
        // Continuation bytes have the high bit set and the last byte does not; the unsigned shift
        // makes the loop end.
        for (remainder = value - limit; remainder >= 128; remainder >>>= 7) {
            byteSink.writeByte((remainder & 127) | 128);
        }

        byteSink.writeByte(remainder);
    }

    public BassEffect(Buffer sink) {
        super();
        this.kind = 1;
        // Starts with 8 slots; the first free slot is the last one, index 7.
        this.settings = new TableEntry[8];
        this.handle = ((TableEntry[]) this.settings).length - 1;
        this.target = sink;
    }
}
