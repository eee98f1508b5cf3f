// Stand-in for Google UMP consent (com.google.android.ump:user-messaging-platform): the consent form; showing it records consent and dismisses it.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // Consent counts as given without anything being shown, and the dismissal comes at once on
        // the calling thread, while the SDK waits for the user's choice.
        UserMessagingPlatform.status = ConsentInformation.ConsentStatus.OBTAINED;
        listener.onConsentFormDismissed(null);
    }
}
