package it.selvitia.midi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The sound tests: the host's steps (the player service bound as the host binds it, the main
 * looper's clock that also lets background tasks finish) from TestHost, and a minimal SoundFont 2
 * file.
 */
abstract class SoundTestBase extends TestHost {

	// SoundFont 2: RIFF sfbk { LIST INFO { ifil, INAM }, LIST sdta { smpl }, LIST pdta { phdr pbag
	// pmod pgen inst ibag imod igen shdr } }, one preset per given program number.

	static File writeSf2(File file, String name, int... programs) throws Exception {
		return writeSf2(file, name, 2 * (32 + 46), programs);
	}

	/** A font whose sample chunk holds sampleBytes bytes (0: presets only, no samples). */
	static File writeSf2(File file, String name, int sampleBytes, int[] programs) throws Exception {
		ByteArrayOutputStream info = new ByteArrayOutputStream();
		chunk(info, "ifil", new byte[] {2, 0, 1, 0});
		chunk(info, "INAM", cstr(name, name.length() + 2 & ~1));
		ByteArrayOutputStream sdta = new ByteArrayOutputStream();
		chunk(sdta, "smpl", new byte[sampleBytes]);
		ByteArrayOutputStream phdr = new ByteArrayOutputStream();
		for (int i = 0; i <= programs.length; i++) {
			boolean eop = i == programs.length;
			phdr.write(cstr(eop ? "EOP" : "Preset " + programs[i], 20));
			phdr.write(le(eop ? 0 : programs[i], 2));
			phdr.write(le(0, 2)); // bank
			phdr.write(le(i, 2)); // bag index
			phdr.write(new byte[12]);
		}
		ByteArrayOutputStream pdta = new ByteArrayOutputStream();
		chunk(pdta, "phdr", phdr.toByteArray());
		chunk(pdta, "pbag", new byte[4 * (programs.length + 1)]);
		chunk(pdta, "pmod", new byte[10]);
		chunk(pdta, "pgen", new byte[4]);
		ByteArrayOutputStream inst = new ByteArrayOutputStream();
		inst.write(cstr("Inst", 20));
		inst.write(le(0, 2));
		inst.write(cstr("EOI", 20));
		inst.write(le(1, 2));
		chunk(pdta, "inst", inst.toByteArray());
		chunk(pdta, "ibag", new byte[8]);
		chunk(pdta, "imod", new byte[10]);
		chunk(pdta, "igen", new byte[4]);
		ByteArrayOutputStream shdr = new ByteArrayOutputStream();
		shdr.write(cstr("Sample", 20));
		shdr.write(le(0, 4));
		shdr.write(le(32, 4));
		shdr.write(le(8, 4));
		shdr.write(le(24, 4));
		shdr.write(le(22050, 4));
		shdr.write(new byte[] {60, 0});
		shdr.write(le(0, 2));
		shdr.write(le(1, 2));
		shdr.write(cstr("EOS", 46));
		chunk(pdta, "shdr", shdr.toByteArray());

		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write("sfbk".getBytes(StandardCharsets.ISO_8859_1));
		list(body, "INFO", info);
		list(body, "sdta", sdta);
		list(body, "pdta", pdta);
		ByteArrayOutputStream riff = new ByteArrayOutputStream();
		chunk(riff, "RIFF", body.toByteArray());
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(riff.toByteArray());
		}
		return file;
	}

	private static void list(ByteArrayOutputStream out, String type, ByteArrayOutputStream content) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write(type.getBytes(StandardCharsets.ISO_8859_1));
		b.write(content.toByteArray());
		chunk(out, "LIST", b.toByteArray());
	}

	private static void chunk(ByteArrayOutputStream out, String id, byte[] data) throws Exception {
		out.write(id.getBytes(StandardCharsets.ISO_8859_1));
		out.write(le(data.length, 4));
		out.write(data);
		if ((data.length & 1) != 0)
			out.write(0);
	}

	static byte[] le(int v, int n) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++)
			b[i] = (byte) (v >> 8 * i);
		return b;
	}

	private static byte[] cstr(String s, int n) {
		byte[] b = new byte[n];
		byte[] t = s.getBytes(StandardCharsets.ISO_8859_1);
		System.arraycopy(t, 0, b, 0, Math.min(t.length, n - 1));
		return b;
	}
}
