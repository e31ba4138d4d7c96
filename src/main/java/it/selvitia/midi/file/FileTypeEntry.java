/*
 * Immutable rule that pairs a file type with enabled and disabled icons and the companion
 * extensions that must share the file's base name.
 */
package it.selvitia.midi.file;

import java.util.List;

public final class FileTypeEntry {
	public final MidiFileListFilter.FileType fileType;
	public final int iconRes;
	public final int disabledIconRes;
	/**
	 * Null means the rule needs no companions.
	 */
	public final List companionNames;

	public FileTypeEntry(MidiFileListFilter.FileType fileType, int iconRes, int disabledIconRes, List companionNames) {
		this.fileType = fileType;
		this.iconRes = iconRes;
		this.disabledIconRes = disabledIconRes;
		this.companionNames = companionNames;
	}
}
