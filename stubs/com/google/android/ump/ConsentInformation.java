// Stand-in for Google UMP consent (com.google.android.ump:user-messaging-platform): consent not required, ads can be requested; a form only when a test sets formAvailable.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Answers success at once and ignores the parameters, while the SDK fetches the consent
        // status and can fail.
        success.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return UserMessagingPlatform.formAvailable;
    }

    public int getConsentStatus() {
        return UserMessagingPlatform.status;
    }

    public boolean canRequestAds() {
        // UNKNOWN also counts as allowed here, because only REQUIRED gives false.
        return UserMessagingPlatform.status != ConsentStatus.REQUIRED;
    }
}
