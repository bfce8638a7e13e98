/*
 * Checks what the NxClient factory methods return. It covers the Java node serializer's text
 * prefix and round trip, and a serializer that only deserializes. It checks the connection and
 * cache setting that each client and client factory receives. It also checks executeShutdown's
 * order of task completion, callback and failure reporting. A single shared connection object lets
 * the tests compare a client's connection by identity.
 */
package nx.client.jre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.mxro.serialization.jre.SerializationJre;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import nx.client.Client;
import nx.client.ClientNodeSerializer;
import nx.client.ShutdownOperations;
import nx.client.jre.internal.NodeSerializerImplementation;
import nx.core.nodes.v01.AddressableSerializedNode;
import nx.core.nodes.v01.Reference;
import nx.core.nodes.v01.SerializedNode;
import nx.remote.StoppableRemoteConnection;
import nx.rpcclienturlconnection.UrlRemoteConnection;
import nx.sync.cached.CacheConfiguration;

import org.junit.Test;

public class NxClientTest {

	/**
	 * An implementation with no members, compared only by identity with assertSame.
	 */
	private final StoppableRemoteConnection connection = new StoppableRemoteConnection() {
	};

	private final Reference<Object> reference = new Reference<Object>("http://localhost/node");

	/**
	 * A client built on an explicit connection must keep that exact instance, use
	 * NodeSerializerImplementation and carry the given cache setting.
	 */
	private void assertClient(final Client client, final CacheConfiguration cache) {
		assertSame(connection, client.getConnection());
		assertTrue(client.getNodeSerializer() instanceof NodeSerializerImplementation);
		assertEquals(cache, client.getCacheConfiguration());
	}

	@Test
	public void javaNodeSerializerWritesClassAndBase64AndReadsBack() {
		final ClientNodeSerializer serializer = NxClient.newJavaNodeSerializer();
		final SerializedNode node = serializer.serialize("a node");
		// The text before "::" is the value's Class.toString form; only this prefix is checked,
		// not the encoded rest.
		assertTrue(node.getData().startsWith("class java.lang.String::"));
		assertEquals("a node", serializer.deserialize(node));

		// A Reference is Addressable, so this call picks the overload that returns a node carrying
		// the URI.
		final AddressableSerializedNode addressable = serializer.serialize(reference);
		assertEquals(reference.getURI(), addressable.getURI());
		// Reading back is checked by URI, because the result is a new Reference and not the same
		// object.
		assertEquals(reference.getURI(), ((Reference<?>) serializer.deserialize(addressable)).getURI());

		final SerializedNode unknown = new SerializedNode("class no.such.Node::AAAA");
		// When the class named in the data cannot be found, deserialize must return the very node
		// it was given rather than throw.
		assertSame(unknown, NxClient.newNodeSerializer(SerializationJre.newJavaSerializer()).deserialize(unknown));
	}

	@Test
	public void noNodeSerializerGivesNodesBackAndSerializesNothing() {
		final ClientNodeSerializer serializer = NxClient.newNoNodeSerializer();
		final SerializedNode node = new SerializedNode("data");
		// Deserializing returns its argument unchanged, as the same object.
		assertSame(node, serializer.deserialize(node));
		try {
			serializer.serialize("a node");
			fail();
		} catch (final RuntimeException e) {
			// Both serialize overloads must throw a RuntimeException with exactly this message.
			assertEquals("Not supported.", e.getMessage());
		}
		try {
			serializer.serialize(reference);
			fail();
		} catch (final RuntimeException e) {
			assertEquals("Not supported.", e.getMessage());
		}
	}

	@Test
	public void clientsAreCachedOrNotOnTheirConnection() {
		// With an explicit connection, newClient caches everything and newClientUnchaced caches
		// nothing.
		assertClient(NxClient.newClient(connection), CacheConfiguration.CACHE_ALL);
		assertClient(NxClient.newClientUnchaced(connection), CacheConfiguration.CACHE_NONE);
		// Without a connection argument, the client must get a UrlRemoteConnection.
		assertTrue(NxClient.newClient().getConnection() instanceof UrlRemoteConnection);
	}

	@Test
	public void factoriesCreateCachedClients() {
		// A default factory must build clients like newClient(connection), with every node cached.
		assertClient(NxClient.newDefaultClientFactory(connection).createClient(), CacheConfiguration.CACHE_ALL);
		assertTrue(NxClient.newClientFactory().createClient().getConnection() instanceof UrlRemoteConnection);
	}

	@Test
	public void shutdownCallsBackOnceTerminatedAndReportsFailures() throws Exception {
		// A single thread runs the sleeping task, so that task is still running when shutdown
		// begins.
		final ExecutorService executor = Executors.newSingleThreadExecutor();
		final List<Object> seen = new ArrayList<Object>();
		final CountDownLatch done = new CountDownLatch(1);
		// The 200 ms sleep puts "task" first in seen only if the shutdown callback waits for the
		// task to finish.
		executor.submit(new Callable<Object>() {

			@Override
			public Object call() throws Exception {
				Thread.sleep(200);
				return seen.add("task");
			}

		});
		// The test keeps this instance so it can check that onFailure receives this exact
		// exception; RuntimeException equality is identity.
		final RuntimeException thrown = new RuntimeException("in thenDo");
		NxClient.executeShutdown(executor, new ShutdownOperations.WhenShutdown() {

			@Override
			public void thenDo() {
				// Expected to be true: thenDo must run only after the executor has terminated.
				seen.add(executor.isTerminated());
				// The exception thrown from thenDo must reach onFailure.
				throw thrown;
			}

			@Override
			public void onFailure(final Throwable t) {
				seen.add(t);
				// Only onFailure releases the latch, so the wait below fails if the exception is
				// never reported.
				done.countDown();
			}

		});
		// await returns false after 10 seconds without a countdown, which fails the assertion.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// The expected order is the task's entry, then the termination flag, then the exception
		// passed to onFailure.
		assertEquals(List.of("task", true, thrown), seen);
	}

}
