// Stand-in for com.google.android.ump.FormError (User Messaging Platform, not served by any registry): only the members compiled code uses.
package com.google.android.ump;

/** An error of the consent form or of the consent information update. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {return errorCode;}

    public String getMessage() {return message;}
}
