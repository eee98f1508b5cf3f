// Stand-in for the Chartboost SDK (com.chartboost:chartboost-sdk): keeps the data-use consents added.
package com.chartboost.sdk;

import android.content.Context;
import com.chartboost.sdk.privacy.model.DataUseConsent;
import java.util.ArrayList;
import java.util.List;

public class Chartboost {
    public static final List<DataUseConsent> consents = new ArrayList<>();

    public static void addDataUseConsent(Context context, DataUseConsent consent) { consents.add(consent); }
}
