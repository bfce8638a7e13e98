/*
 * Keeps a single connection, and on each createClient call returns a new fully cached client from
 * NxClient.newClient over that same connection.
 */
package nx.client.jre.internal;

import nx.client.Client;
import nx.client.ClientFactory;
import nx.client.jre.NxClient;
import nx.remote.StoppableRemoteConnection;

public class DefaultJreClientFactory implements ClientFactory {

	private final StoppableRemoteConnection connection;

	@Override
	public Client createClient() {
		return NxClient.newClient(connection);
	}

	public DefaultJreClientFactory(final StoppableRemoteConnection connection) {
		this.connection = connection;
	}
}
