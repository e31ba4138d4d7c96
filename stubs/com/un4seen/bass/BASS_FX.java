// Stand-in for the BASS_FX add-on of the BASS native library (com.un4seen.bass), written for
// this project from the calls its code makes. Only the version is asked for; the effects
// themselves are kept by BASS_ChannelSetFX.
package com.un4seen.bass;

public class BASS_FX {
	/** Version 2.4.12.0: the high word (2.4) is what callers check */
	public static int BASS_FX_GetVersion() {
		return 0x02040c00;
	}
}
