/*
 * Tells whether a seek value change came from the seekbar or a button.
 */
package it.selvitia.util.controls;

public enum SeekControl$ChangeSource {
    SEEKBAR,
    BUTTON
}
