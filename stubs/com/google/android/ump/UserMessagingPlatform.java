// Stand-in for Google UMP consent (com.google.android.ump:user-messaging-platform): entry point; a test may set formAvailable and status (REQUIRED) to get a form.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static boolean formAvailable = false;
    public static int status = ConsentInformation.ConsentStatus.NOT_REQUIRED;

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        // Always hands over a form, even while formAvailable is false, while the SDK fails the
        // load when no form is available.
        success.onConsentFormLoadSuccess(new ConsentForm());
    }
}
