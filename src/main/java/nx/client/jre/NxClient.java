/*
 * Static entry points that assemble JRE client objects: a URL-based remote connection with a Java
 * serializer registration, client factories bound to a connection, cached clients built through
 * NxClientAbstract.newCachedClient with a Java-serialization node serializer, and node
 * serializers. Clients from newClient cache everything, while newClientUnchaced caches nothing.
 * DefaultJreClientFactory calls back into newClient for each client it creates. executeShutdown
 * stands apart from the rest: it stops an executor on a separate thread and reports the outcome
 * through a callback.
 */
package nx.client.jre;

import de.mxro.serialization.Serializer;
import de.mxro.serialization.jre.SerializationJre;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import nx.client.Client;
import nx.client.ClientFactory;
import nx.client.ClientNodeSerializer;
import nx.client.NxClientAbstract;
import nx.client.ShutdownOperations;
import nx.client.jre.internal.DefaultJreClientFactory;
import nx.client.jre.internal.NodeSerializerImplementation;
import nx.core.Addressable;
import nx.core.nodes.v01.AddressableSerializedNode;
import nx.core.nodes.v01.SerializedNode;
import nx.remote.StoppableRemoteConnection;
import nx.rpcclienturlconnection.NxRPCClientUrlConnection;
import nx.rpcclienturlconnection.UrlRemoteConnection;
import nx.serializer.jre.NxSerializerJre;
import nx.sync.cached.CacheConfiguration;

import one.utils.jre.OneUtilsJre;

public class NxClient {

	public static ClientFactory newDefaultClientFactory(final StoppableRemoteConnection connection) {
		return new DefaultJreClientFactory(connection);
	}

	/**
	 * Each call builds a new connection from a fresh serializer registration and a fresh URL
	 * engine factory.
	 */
	public static UrlRemoteConnection newUrlConnection() {

		return NxRPCClientUrlConnection.newUrlConnection(
				NxSerializerJre.newJavaSerializerRegistration(),
				NxRPCClientUrlConnection.newUrlEngineFactory());

	}

	/**
	 * The factory keeps the one connection created here, so every client it creates shares that
	 * connection.
	 */
	public static ClientFactory newClientFactory() {
		return new DefaultJreClientFactory(newUrlConnection());
	}

	/**
	 * Uses an automatically generated UrlRemoteConnection.
	 */
	public static Client newClient() {
		return newClient(newUrlConnection());
	}

	/**
	 * Differs from newClient(connection) only in passing CacheConfiguration.CACHE_NONE instead of
	 * CACHE_ALL.
	 */
	public static Client newClientUnchaced(final StoppableRemoteConnection connection) {

		return NxClientAbstract.newCachedClient(newJavaNodeSerializer(),
				CacheConfiguration.CACHE_NONE,
				connection, OneUtilsJre.newJreConcurrency());
	}

	/**
	 * Shuts down the provided executor and calls the thenDo() procedure of the
	 * callback once execution was finished. If an exception is thrown during
	 * the execution, the provided onFailure procedure will be called.
	 * 
	 * @param executorService
	 * @param callback
	 */
	public static void executeShutdown(final ExecutorService executorService,
			final ShutdownOperations.WhenShutdown callback) {
		// The wait runs on a new thread, so the caller returns at once and learns the outcome only
		// through the callback.
		final Thread t = new Thread() {

			@Override
			public void run() {
				try {

					executorService.shutdown();

					try {
						// Waits up to five minutes. On a timeout, the thrown Exception is caught
						// by the outer catch and passed to onFailure, so thenDo is skipped.
						if (!executorService.awaitTermination(5, TimeUnit.MINUTES)) {
							throw new Exception("Executor did not terminate in time.");
						}
						// If thenDo itself throws, the outer catch also calls onFailure, after
						// thenDo has already run.
						callback.thenDo();
					} catch (InterruptedException e) {
						callback.onFailure(e);
					}

				} catch (Throwable t) {
					callback.onFailure(t);
				}
			}

		};

		t.start();

	}

	public static Client newClient(final StoppableRemoteConnection connection) {

		return NxClientAbstract.newCachedClient(newJavaNodeSerializer(),
				CacheConfiguration.CACHE_ALL,
				connection, OneUtilsJre.newJreConcurrency());
	}

	/**
	 * Creates a node serializer that uses the provided serializer.
	 */
	public static ClientNodeSerializer newNodeSerializer(final Serializer serializer) {
		return new NodeSerializerImplementation(serializer);
	}

	/**
	 * Creates a node serializer that uses Java serialization.
	 */
	public static ClientNodeSerializer newJavaNodeSerializer() {
		return new NodeSerializerImplementation(SerializationJre.newJavaSerializer());
	}

	public static ClientNodeSerializer newNoNodeSerializer() {
		// Serializer that cannot write: both serialize overloads throw, and deserialize hands back
		// the given SerializedNode unchanged instead of an object.
		return new ClientNodeSerializer() {

			@Override
			public AddressableSerializedNode serialize(final Addressable node) {
				throw new RuntimeException("Not supported.");
			}

			@Override
			public SerializedNode serialize(final Object node) {
				throw new RuntimeException("Not supported.");
			}

			@Override
			public Object deserialize(final SerializedNode node) {
				return node;
			}

		};

	}

}
