// Stand-in for Google UMP consent (com.google.android.ump:user-messaging-platform): request parameters, nothing set.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
