/*
 * Sends a GET to the tracking URL that UrlBuilder derives from a tracking event. It succeeds only
 * on a completed request with status 200.
 */
package app.retry;

import androidx.annotation.NonNull;

import core.UrlBuilder;

/** トラッキングURLへGETリクエストを送るタスク */
public final class ResourceCheckTask extends Task {
    @NonNull
    public final events.TrackingEvent resource;
    @NonNull
    public final UrlBuilder urlBuilder;
    @NonNull
    public final http.HttpClient httpClient;

    public ResourceCheckTask(
            @NonNull events.TrackingEvent trackingEvent,
            @NonNull UrlBuilder urlBuilder,
            @NonNull http.HttpClient client) {
        // Type 1 shares the top priority rank with type 2 in Worker's selection.
        super(1, null);
        this.resource = trackingEvent;
        this.urlBuilder = urlBuilder;
        this.httpClient = client;
    }

    @Override
    public final boolean execute() throws Exception {
        String url = this.urlBuilder.trackingUrl(this.resource);
        net.RequestResult result = this.httpClient.request(url, "GET", null, null);
        // A false result lets Worker retry up to three times, while an exception from the URL
        // builder or client drops the job.
        if (!result.success) {
            return false;
        } else {
            return ((http.HttpResponse) result.value).statusCode == 200;
        }
    }
}
