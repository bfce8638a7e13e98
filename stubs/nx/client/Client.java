// Stand-in: a client holding what it was made with; no cache, no server.
package nx.client;

import nx.remote.StoppableRemoteConnection;
import nx.sync.cached.CacheConfiguration;

public class Client {

	private final ClientNodeSerializer nodeSerializer;

	private final CacheConfiguration cacheConfiguration;

	private final StoppableRemoteConnection connection;

	public ClientNodeSerializer getNodeSerializer() {
		return nodeSerializer;
	}

	public CacheConfiguration getCacheConfiguration() {
		return cacheConfiguration;
	}

	public StoppableRemoteConnection getConnection() {
		return connection;
	}

	public Client(final ClientNodeSerializer nodeSerializer,
			final CacheConfiguration cacheConfiguration,
			final StoppableRemoteConnection connection) {
		this.nodeSerializer = nodeSerializer;
		this.cacheConfiguration = cacheConfiguration;
		this.connection = connection;
	}

}
