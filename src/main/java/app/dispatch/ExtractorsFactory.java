/*
 * Serves as a stream extractor factory that always returns an empty array, so no extractor is
 * offered, and as a listener event that only null-checks a PlayerEventListener.
 */
package app.dispatch;

import extraction.StreamExtractor;
import extraction.StreamExtractorFactory;
import util.ListenerHub;

public final   class ExtractorsFactory implements ListenerHub.Event, StreamExtractorFactory {
    public ExtractorsFactory(final PlayerEventListener.EventTime eventTime, final boolean flag) {
    }

    public StreamExtractor[] createExtractors() {
        return new StreamExtractor[0];
    }

    public void invoke(final Object listener) {
        final PlayerEventListener eventListener = (PlayerEventListener)listener;
        eventListener.getClass();
    }
}
