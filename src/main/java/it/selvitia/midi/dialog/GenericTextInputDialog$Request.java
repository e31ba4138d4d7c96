/*
 * Serializable, immutable description of a text-input dialog, so it can travel in fragment
 * arguments. The constructor fixes the theme to DialogFragmentTheme and the maximum length to 32;
 * every other field comes from the caller. The static getters take a request and read one field,
 * so a null request fails with NullPointerException. equals, hashCode and toString all cover the
 * same eight fields.
 */
package it.selvitia.midi.dialog;

import it.selvitia.midi.R;

import java.util.Objects;

import java.io.Serializable;

import unnamed.TextHelper;

public final class GenericTextInputDialog$Request<T extends Serializable> extends TextHelper implements Serializable {

    private final int theme;
    private final String title;
    private final String message;
    private final String hint;
    private final int minLength;
    private final int maxLength;
    private final String value;
    private final T parameter;

    @SuppressWarnings("unchecked")
    public GenericTextInputDialog$Request(String title, String message, String hint, int minLength, String value,
            Serializable parameter) {
        super(0);
        theme = R.style.DialogFragmentTheme;
        this.title = title;
        this.message = message;
        this.hint = hint;
        this.minLength = minLength;
        maxLength = 32;
        this.value = value;
        // The cast to T is unchecked. Because of type erasure it does no runtime check, so a
        // parameter of the wrong type fails only where a caller uses it as T.
        this.parameter = (T) parameter;
    }

    public static String getHint(GenericTextInputDialog$Request request) {
        return request.hint;
    }

    public static int getMaxLength(GenericTextInputDialog$Request request) {
        return request.maxLength;
    }

    public static String getMessage(GenericTextInputDialog$Request request) {
        return request.message;
    }

    public static int getMinLength(GenericTextInputDialog$Request request) {
        return request.minLength;
    }

    public static Serializable getParameter(GenericTextInputDialog$Request request) {
        return request.parameter;
    }

    public static int getTheme(GenericTextInputDialog$Request request) {
        return request.theme;
    }

    public static String getTitle(GenericTextInputDialog$Request request) {
        return request.title;
    }

    public static String getValue(GenericTextInputDialog$Request request) {
        return request.value;
    }

    @Override
    public final boolean equals(Object o) {
        // The class is final, so instanceof accepts only other requests. Every field is compared,
        // and Objects.equals lets a null field match only null.
        if (o instanceof GenericTextInputDialog$Request) {
            GenericTextInputDialog$Request request = (GenericTextInputDialog$Request) o;
            return theme == request.theme && minLength == request.minLength && maxLength == request.maxLength
                    && Objects.equals(title, request.title) && Objects.equals(message, request.message)
                    && Objects.equals(hint, request.hint) && Objects.equals(value, request.value)
                    && Objects.equals(parameter, request.parameter);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31, so equal requests hash equally. A null field
        // contributes 0 through Objects.hashCode.
        int result = ((theme * 31 + minLength) * 31 + maxLength) * 31 + Objects.hashCode(title);
        result = result * 31 + Objects.hashCode(message);
        result = result * 31 + Objects.hashCode(hint);
        result = result * 31 + Objects.hashCode(value);
        return result * 31 + Objects.hashCode(parameter);
    }

    @Override
    public final String toString() {
        // values and names must keep the same order and length. The output is the class-name
        // prefix followed by pairs such as minLength=1, maxLength=32, joined by commas and closed
        // with ].
        Object[] values = {theme, title, message, hint, minLength, maxLength, value, parameter};
        String[] names = "theme;title;message;hint;minLength;maxLength;value;parameter".split(";");
        StringBuilder builder = new StringBuilder();
        TextHelper.appendClassName(GenericTextInputDialog$Request.class, builder, "[");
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
