package unnamed;

import it.selvitia.midi.dialog.GenericTextInputDialog$Result;

/**
 * Receives the text entered in a text input dialog, with the parameter of its request.
 */
public interface TextInputListener {
    void onTextInput(GenericTextInputDialog$Result result);
}
