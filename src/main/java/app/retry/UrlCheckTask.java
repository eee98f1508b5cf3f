/*
 * Sends a GET to a fixed URL and reports success only for a completed request with status 200;
 * Worker retries any other result.
 */
package app.retry;

import androidx.annotation.NonNull;

/** URLへGETリクエストを送るタスク */
public final class UrlCheckTask extends Task {
    @NonNull
    public final String url;
    @NonNull
    public final http.HttpClient httpClient;

    public UrlCheckTask(@NonNull String url, @NonNull http.HttpClient client) {
        // Type 2 ranks equal to type 1 in Worker, so between them the earlier job in the list
        // wins.
        super(2, null);
        this.url = url;
        this.httpClient = client;
    }

    @Override
    public final boolean execute() throws Exception {
        net.RequestResult result = this.httpClient.request(this.url, "GET", null, null);
        if (!result.success) {
            return false;
        } else {
            return ((http.HttpResponse) result.value).statusCode == 200;
        }
    }
}
