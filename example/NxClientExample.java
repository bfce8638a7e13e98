/*
 * Serializes a string with the node serializer of a new client and prints both the serialized data
 * and the value read back from it. It then wraps a MemoryNetwork over a one-entry map in the JRE
 * auto-load network and prints what a retrieving statement returns for that entry's URI.
 */
import java.util.HashMap;
import java.util.Map;

import mx.gwtutils.concurrent.SimpleExecutor;

import nx.client.ClientNodeSerializer;
import nx.client.jre.NxClient;
import nx.client.jre.NxClientExt;
import nx.core.nodes.v01.Reference;
import nx.core.nodes.v01.SerializedNode;
import nx.persistence.RetrievingStatement;
import nx.sync.MemoryNetwork;
import nx.sync.SynchronizedNetwork;

public class NxClientExample {

	public static void main(final String[] args) {
		// Only the new client's node serializer is used; the client itself is not kept.
		final ClientNodeSerializer serializer = NxClient.newClient().getNodeSerializer();
		final SerializedNode node = serializer.serialize("Hello, node");
		System.out.println("Serialized: " + node.getData());
		System.out.println("Deserialized: " + serializer.deserialize(node));

		final Map<String, Object> remote = new HashMap<String, Object>();
		remote.put("http://localhost/greeting", "Hello from the remote store");
		// The executor starts a fresh thread for each task it is handed; the null second argument
		// is passed through as it is.
		final SynchronizedNetwork network = NxClientExt.newJreAutoLoadNetwork(new SimpleExecutor() {

			@Override
			public void execute(final Runnable runnable) {
				new Thread(runnable).start();
			}

		}, null, new MemoryNetwork(remote));
		// The reference uses the same URI string that keys the greeting in the remote map.
		System.out.println("Loaded: " + network.processStatement(
				new RetrievingStatement<Object>(new Reference<Object>("http://localhost/greeting"))));
	}

}
