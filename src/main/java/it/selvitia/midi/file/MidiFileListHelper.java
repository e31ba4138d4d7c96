/*
 * Subclass of FileListHelper that adds no members of its own.
 */
package it.selvitia.midi.file;

import it.selvitia.filechooser.FileListHelper;

public class MidiFileListHelper extends FileListHelper {

}
