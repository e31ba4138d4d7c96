/*
 * Serializable, immutable result of the text-input dialog: the entered text plus the parameter
 * carried over from the request, with equality defined over both fields.
 */
package it.selvitia.midi.dialog;

import java.util.Objects;

import java.io.Serializable;

import unnamed.TextHelper;

public final class GenericTextInputDialog$Result<T extends Serializable> extends TextHelper implements Serializable {

    private final T parameter;
    private final String value;

    @SuppressWarnings("unchecked")
    public GenericTextInputDialog$Result(String value, Serializable parameter) {
        super(0);
        // Unchecked cast: because of erasure, a mismatched parameter type is noticed only where a
        // caller uses it as T.
        this.parameter = (T) parameter;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GenericTextInputDialog$Result) {
            GenericTextInputDialog$Result result = (GenericTextInputDialog$Result) o;
            return Objects.equals(parameter, result.parameter) && Objects.equals(value, result.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a null parameter and a null value give 0 * 31 + 0 = 0, in line with equals,
        // which treats two such results as equal.
        return Objects.hashCode(parameter) * 31 + Objects.hashCode(value);
    }

    /**
     * @return The parameter given with the request
     */
    public final Serializable getParameter() {
        return parameter;
    }

    /**
     * @return The text entered in the dialog
     */
    public final String getValue() {
        return value;
    }

    @Override
    public final String toString() {
        // Prints parameter=..., value=... after the class-name prefix, closed with ].
        Object[] values = {parameter, value};
        String[] names = "parameter;value".split(";");
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(GenericTextInputDialog$Result.class, builder, "[");
        for (int i = 0; i < names.length; i++) {
            builder.append(names[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != names.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
