/*
 * Sends one error report. It collects the failed ad's load, slot, format, sound, error-code and
 * settings details into query parameters and builds a URL on the configured server's host. It then
 * POSTs the error's report body. execute() returns true only for a completed request with status
 * 200, so Worker retries any other outcome and drops the job on an exception.
 */
package app.retry;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import ad.actions.AdFormat;

import adinfo.LoadedAdInfo;

import core.AdError;
import core.AdErrorCode;
import core.UrlBuilder;

import model.AdIds;
import settings.AdSettings;

/** エラー報告を行うタスク */
public final class ErrorReportTask extends Task {
    @NonNull
    public final events.ErrorEvent event;
    @NonNull
    public final UrlBuilder urlBuilder;
    @NonNull
    public final http.HttpClient httpClient;
    @NonNull
    public final logging.ErrorLogger logger;

    public ErrorReportTask(
            @NonNull events.ErrorEvent errorEvent,
            @NonNull UrlBuilder urlBuilder,
            @NonNull http.HttpClient client,
            @NonNull logging.ErrorLogger errorLogger) {
        // Passes 4 to Task; Worker ranks task type 4 below types 1, 2 and 3, so due reports run
        // after due tracking and URL checks.
        super(4, null);
        this.event = errorEvent;
        this.urlBuilder = urlBuilder;
        this.httpClient = client;
        this.logger = errorLogger;
    }

    @Override
    public final boolean execute() throws Exception {
        this.logger.getClass();
        UrlBuilder errorUrlBuilder = this.urlBuilder;
        events.ErrorEvent event = this.event;
        errorUrlBuilder.getClass();
        AdSettings settings = event.settings;
        HashMap hashMap = new HashMap();
        errorUrlBuilder.addCommonParams(hashMap);
        LoadedAdInfo adInfo = event.adInfo;
        hashMap.put("ld", adInfo.loadId);
        hashMap.put("sl", adInfo.slotId);
        int formatCode = adInfo.formatCode;
        // A format code of 0 throws a NullPointerException, which Worker catches, reports and
        // treats as a dropped job.
        if (formatCode == 0) {
            throw null;
        }
        // Shifts codes 1..4 to indices 0..3; for example code 3 gives index 2 and VIDEO_REWARD,
        // and codes above 4 throw RuntimeException.
        int formatIndex = formatCode - 1;
        final AdFormat af;
        // -> 0: AdFormat.CUSTOM_LAYOUT
        // -> 1: AdFormat.CUSTOM_LAYOUT
        // -> 2: AdFormat.VIDEO_REWARD
        // -> 3: AdFormat.VIDEO_REWARD
        if (formatIndex != 0 && formatIndex != 1) {
            if (formatIndex != 2 && formatIndex != 3) {
                throw new RuntimeException();
            }
            af = AdFormat.VIDEO_REWARD;
        } else {
            af = AdFormat.CUSTOM_LAYOUT;
        }
        hashMap.put("af", Integer.toString(af.rawValue));
        // Only code 2, which maps to CUSTOM_LAYOUT, is flagged with isnt=1.
        if (formatCode == 2) {
            hashMap.put("isnt", "1");
        }
        hashMap.put("ss", event.soundState.isEnabled() ? "1" : "0");
        // error_code -> AdErrorCode
        AdError error = event.error;
        AdErrorCode errorCode = error.code;
        // c carries the public code derived from the error, and dc carries the internal code of
        // the top error itself.
        hashMap.put("c", String.valueOf(error.toPublicCode().value));
        hashMap.put("dc", String.valueOf(errorCode.code));
        // causeチェーンのエラーコードを列挙する
        error.getClass();
        ArrayList arrayList = new ArrayList();
        // Starts at the first cause, so the top error's code appears only in dc; causes with codes
        // 101 then 205 give cause=101,205.
        for (AdError adError = error.cause; adError != null; adError = adError.cause) {
            arrayList.add(adError.code.code);
        }
        if (!arrayList.isEmpty()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(arrayList.get(0));
            for (int i = 1; i < arrayList.size(); i++) {
                stringBuffer.append(",");
                stringBuffer.append(arrayList.get(i));
            }
            hashMap.put("cause", stringBuffer.toString());
        }
        // Token, ad type and ID parameters are sent only when the event carries settings.
        if (settings != null) {
            hashMap.put("t", settings.token);
            hashMap.put("at", String.valueOf(settings.adType));
            AdIds ids = settings.ids;
            hashMap.put("a", String.valueOf(ids.advertiserId));
            hashMap.put("av", String.valueOf(ids.adVersion));
            hashMap.put("cr", String.valueOf(ids.creativeId));
        }
        hashMap.put("pt", String.valueOf(event.playbackTime));
        Long loadIndex = event.loadIndex;
        // it is omitted when there is no load index, while pt is always sent.
        if (loadIndex != null) {
            hashMap.put("it", String.valueOf(loadIndex));
        }
        if (adInfo.checked) {
            hashMap.put("chk", "1");
        }
        config.ServerConfig errorServer = errorUrlBuilder.server;
        errorServer.getClass();
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(errorServer.host);
        String url = UrlBuilder.build(builder, "err", hashMap);
        String body = error.toReportBody();
        net.RequestResult result = this.httpClient.request(url, "POST", body, null);

        if (!result.success) {
            return false;
        } else {
            // A completed request with any status other than 200, such as 204, still counts as a
            // failure and is retried.
            return ((http.HttpResponse) result.value).statusCode == 200;
        }
    }

}
