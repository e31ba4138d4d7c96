package unnamed;

/**
 * A program change at a tick, with the bank select MSB and LSB in effect there.
 */
public final class ProgramEntry {
    public final int tick;
    public final byte msb;
    public final byte lsb;
    public final byte program;

    public ProgramEntry(int tick, byte msb, byte lsb, byte program) {
        this.tick = tick;
        this.msb = msb;
        this.lsb = lsb;
        this.program = program;
    }

    @Override
    public final String toString() {
        return "ProgramEntry{tick=" + tick + ", msb=" + msb + ", lsb=" + lsb + ", program=" + program + "}";
    }
}
