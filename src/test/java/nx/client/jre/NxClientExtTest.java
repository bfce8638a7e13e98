/*
 * Exercises NxClientExt's JRE auto-load network over a MemoryNetwork. The first test checks the
 * values that statements return and counts the tasks handed to the executor. The second test makes
 * synchronize report a failure or an unauthorized result. It then checks that processStatement
 * throws a RuntimeException with the reported message as its cause's message. It also checks that
 * the wrapped network is left without the node. The executor counts a task before it starts that
 * task's thread, so the counter measures hand-offs, not finished work.
 */
package nx.client.jre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import mx.gwtutils.concurrent.SimpleExecutor;

import nx.core.nodes.v01.Reference;
import nx.persistence.ModifyingStatement;
import nx.persistence.RetrievingStatement;
import nx.sync.MemoryNetwork;
import nx.sync.SynchronizedNetwork;
import nx.sync.grammars.WhenSynchronized;

import org.junit.Test;

public class NxClientExtTest {

	/**
	 * JUnit 4 creates a new test instance for each test method, so every test starts this count at
	 * zero.
	 */
	private final AtomicInteger synchronizations = new AtomicInteger();

	private final SimpleExecutor executor = new SimpleExecutor() {

		@Override
		public void execute(final Runnable runnable) {
			synchronizations.incrementAndGet();
			new Thread(runnable).start();
		}

	};

	/**
	 * Empty unless a test fills it; the failure test never does, so nothing could be loaded for a
	 * anyway.
	 */
	private final Map<String, Object> remote = new HashMap<String, Object>();

	private final Reference<Object> a = new Reference<Object>("http://localhost/a");

	private final Reference<Object> b = new Reference<Object>("http://localhost/b");

	@Test
	public void loadsMissingAndReferencedNodesBeforeAStatement() {
		remote.put(a.getURI(), "remote a");
		remote.put(b.getURI(), "remote b");
		final MemoryNetwork memory = new MemoryNetwork(remote);
		// Before wrapping, b already holds a Reference to itself in the memory network, while a is
		// absent there.
		memory.processStatement(new ModifyingStatement(b, b));
		final SynchronizedNetwork network = NxClientExt.newJreAutoLoadNetwork(executor, null, memory);

		assertEquals("remote a", network.processStatement(new RetrievingStatement<Object>(a)));
		// Reading the missing node a is expected to hand exactly one task to the executor.
		assertEquals(1, synchronizations.get());
		// A modifying statement returns the value it stores, and it is expected to add a second
		// hand-off.
		assertEquals("local b", network.processStatement(new ModifyingStatement(b, "local b")));
		assertEquals(2, synchronizations.get());
		assertEquals("remote a", network.processStatement(new RetrievingStatement<Object>(a)));
		// The count stays at 2, so a second read of a is expected to start no new synchronization.
		assertEquals(2, synchronizations.get());
	}

	@Test
	public void failedSynchronizationStopsTheStatement() {
		// Reports failure at once on the calling thread and stores nothing.
		final MemoryNetwork failing = new MemoryNetwork(remote) {

			@Override
			public void synchronize(final Reference<?> node, final WhenSynchronized callback) {
				callback.onFailure(new Exception("refused"));
			}

		};
		// Reports an unauthorized result with a null cause and the same message as the failing
		// variant.
		final MemoryNetwork unauthorized = new MemoryNetwork(remote) {

			@Override
			public void synchronize(final Reference<?> node, final WhenSynchronized callback) {
				callback.onUnauthorized(null, "refused");
			}

		};
		for (final MemoryNetwork memory : new MemoryNetwork[] { failing, unauthorized }) {
			try {
				NxClientExt.newJreAutoLoadNetwork(executor, null, memory)
						.processStatement(new ModifyingStatement(a, "local a"));
				fail();
			} catch (final RuntimeException e) {
				// The failure and the unauthorized outcome must both surface with "refused" as the
				// cause's message.
				assertEquals("refused", e.getCause().getMessage());
			}
			// The modification must not have been applied to the wrapped network after
			// synchronization failed.
			assertNull(memory.processStatement(new RetrievingStatement<Object>(a)));
		}
	}

}
