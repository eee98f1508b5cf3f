// Stand-in for Google UMP consent (com.google.android.ump:user-messaging-platform): a form error.
package com.google.android.ump;

public class FormError {
    public int getErrorCode() {
        return 0;
    }

    public String getMessage() {
        return "";
    }
}
