// Stand-in: makes a plain client; no cache is built.
package nx.client;

import nx.remote.StoppableRemoteConnection;
import nx.sync.cached.CacheConfiguration;

import one.utils.jre.Concurrency;

public class NxClientAbstract {

	public static Client newCachedClient(final ClientNodeSerializer nodeSerializer,
			final CacheConfiguration cacheConfiguration,
			final StoppableRemoteConnection connection, final Concurrency concurrency) {
		return new Client(nodeSerializer, cacheConfiguration, connection);
	}

}
