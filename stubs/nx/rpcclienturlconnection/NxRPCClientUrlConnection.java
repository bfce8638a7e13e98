// Stand-in: makes connections that open nothing.
package nx.rpcclienturlconnection;

import de.mxro.serialization.Serializer;

public class NxRPCClientUrlConnection {

	public static UrlRemoteConnection newUrlConnection(final Serializer<?, ?> registration,
			final UrlEngineFactory engineFactory) {
		return new UrlRemoteConnection();
	}

	public static UrlEngineFactory newUrlEngineFactory() {
		return new UrlEngineFactory();
	}

}
