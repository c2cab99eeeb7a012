package com.fentalix.net;

import java.io.InputStream;

/**
 * Receives RemoteFetchTask's body on the main thread; the stream is null when the fetch failed.
 */
public interface StreamCallback {
	void onStreamFetched(InputStream stream);
}
