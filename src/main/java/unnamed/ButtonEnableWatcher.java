package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Enables or disables a button according to a condition whenever the watched text changes
 */
public final class ButtonEnableWatcher implements TextWatcher
{
    public final Button toggleButton;
    public final EnableCondition enabledCondition;

    /**
     * Construct
     *
     * @param toggleButton     a button to enable or disable
     * @param enabledCondition the condition for the enabling
     */
    public ButtonEnableWatcher(Button toggleButton, EnableCondition enabledCondition)
    {
        this.toggleButton = toggleButton;
        this.enabledCondition = enabledCondition;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        boolean enabled = enabledCondition.getAsBoolean();
        toggleButton.setEnabled(enabled);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
