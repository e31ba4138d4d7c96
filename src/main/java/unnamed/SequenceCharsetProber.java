/*
 * Detects one multi-byte charset by running bytes through a coding state machine and scoring each
 * complete character with a sequence analyser. A state-machine error ends detection as NOT_ME and
 * a match ends it as FOUND_IT; otherwise a long, confident run of text can also settle on
 * FOUND_IT. lastBytes carries the final byte of one buffer into the next call, so a character
 * split across calls is still scored.
 */
package unnamed;

import java.util.Arrays;

import org.mozilla.universalchardet.prober.CharsetProber$ProbingState;

public final class SequenceCharsetProber extends BaseCharsetProber {

    public CharsetProber$ProbingState state;
    public CharSequenceAnalyser sequenceCounter;
    public CodingStateTracker model;
    public byte[] lastBytes;

    @Override
    public final CharsetProber$ProbingState handleData(byte[] buf, int length) {
        byte[] last = lastBytes;
        CodingStateTracker m = model;
        CharSequenceAnalyser c = sequenceCounter;
        for (int i = 0; i < length; i++) {
            int codeClass = m.nextState(buf[i]);
            if (codeClass == 1) { // error state
                state = CharsetProber$ProbingState.NOT_ME;
                break;
            }
            if (codeClass == 2) { // match state
                state = CharsetProber$ProbingState.FOUND_IT;
                break;
            }

            // A return to the start state means a character has just ended, and its first byte is
            // taken as the one before i. At i == 0 that byte came from the previous call and is
            // held in last[0], so buf[0] is copied in after it and the pair is scored from
            // lastBytes.
            if (codeClass == 0) { // start of a character
                int charLen = m.currentCharLen;
                if (i == 0) {
                    last[1] = buf[0];
                    c.handleOneChar(last, 0, charLen);
                } else {
                    c.handleOneChar(buf, i - 1, charLen);
                }
            }
        }

        last[0] = buf[length - 1];
        if (state == CharsetProber$ProbingState.DETECTING) {
            // Both tests are strict: 1025 characters at confidence 0.96 settle it, while exactly
            // 1024 characters never do.
            if ((c.totalChars > 1024) &&
                    (c.getConfidence() > 0.95f)) {
                state = CharsetProber$ProbingState.FOUND_IT;
            }
        }
        return state;
	}

    @Override
    public final CharsetProber$ProbingState getState() {
        return state;
    }

    @Override
    public final void reset() {
        model.currentState = 0; // back to the start state
        state = CharsetProber$ProbingState.DETECTING;
        sequenceCounter.reset(); // Reset counting
        // Clears the carried byte so that new input does not pair with the end of the old one.
        Arrays.fill(lastBytes, (byte) 0);
    }

    @Override
    public final String getCharsetName() {
        return CharsetNames.SEQUENCE_CHARSET;
    }

    @Override
    public final float getConfidence() {
        return sequenceCounter.getConfidence();
    }

    /**
     * Built once when the class loads and shared by all instances.
     */
    public static final ChannelCodeSpec DEFAULT_MODEL
            = new ChannelCodeSpec(new MultiTypeHolder(ChannelCodeSpec.transitionTable),
            7, new MultiTypeHolder(ChannelCodeSpec.distanceTable),
            ChannelCodeSpec.stateLevels, CharsetNames.SEQUENCE_CHARSET);
}
