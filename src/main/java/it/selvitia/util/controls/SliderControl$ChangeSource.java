package it.selvitia.util.controls;

/**
 * What is causing the value change.
 */
public enum SliderControl$ChangeSource {
    /**
     * The slider has moved.
     */
    SLIDER,

    /**
     * A button has been used to change the value.
     */
    BUTTON,
}
