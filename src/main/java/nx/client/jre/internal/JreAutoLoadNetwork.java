/*
 * Wraps a SynchronizedNetwork so that, before a statement is processed, the node the statement
 * hooks into is synchronized if the wrapped network lacks it or holds it only as a reference.
 * processStatement translates the statement to find its hook. assureLoaded(Addressable) then runs
 * synchronize on the executor and blocks the caller until one of the callbacks fires. Only after
 * that is the statement passed on. All other methods delegate straight to the wrapped network
 * without loading anything.
 */
package nx.client.jre.internal;

import de.mxro.concurrency.schedule.AccessThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mx.gwtutils.concurrent.SimpleExecutor;

import nx.core.Addressable;
import nx.core.Network;
import nx.core.Nx;
import nx.core.domain.Version;
import nx.core.grammars.network.AbstractNetworkStatement;
import nx.core.nodes.v01.Reference;
import nx.core.statements.IsModifiying;
import nx.core.statements.IsRetrieving;
import nx.persistence.ModifyingStatement;
import nx.persistence.NxPersistenceExt;
import nx.persistence.RetrievingStatement;
import nx.persistence.validationmessages.ValidationMessage;
import nx.sync.InvalidAuthorizationCause;
import nx.sync.SyncManager;
import nx.sync.SynchronizedNetwork;
import nx.sync.grammars.CommittedCallback;
import nx.sync.grammars.SynchronizationResult;
import nx.sync.grammars.WhenSynchronized;
import nx.versions.nodes.ChainedVersion;
import nx.versions.nodes.v01.ChainedVersionData;

public class JreAutoLoadNetwork implements SynchronizedNetwork {

	private final SimpleExecutor executor;

	private final AccessThread thread;

	private final SynchronizedNetwork decorated;

	private final void assureLoaded(final Addressable node) {

		// Synchronization is needed when the node is missing from the wrapped network or is stored
		// there only as a reference; a node that is defined with content skips all of this and the
		// method returns at once.
		if ((!Nx.test().ifNode(node).isDefined().in(decorated))
				|| (Nx.test().ifNodeId(node.getURI()).isDefinedAsReference().in(decorated))) {
			// The latch has a count of one, so whichever WhenSynchronized callback fires first
			// releases the waiting caller.
			final CountDownLatch countdown = new CountDownLatch(1);

			// Collects errors raised on the executor thread. Each callback adds its error before
			// counting down, so by the time await returns, those additions are visible to the
			// caller.
			final List<Throwable> exceptions = new ArrayList<Throwable>(1);
			executor.execute(new Runnable() {

				@Override
				public void run() {
					// Synchronization is requested through a reference built from the node, not
					// through the node object itself.
					decorated.synchronize(Nx.reference(node),
							new WhenSynchronized() {

								@Override
								public void thenDo(final Object node,
										final SynchronizationResult result) {
									try {
										countdown.countDown();
									} catch (Throwable t) {
										exceptions.add(t);
										throw new RuntimeException(t);
									}

								}

								@Override
								public void onFailure(final Throwable t) {

									exceptions.add(t);
									try {
										countdown.countDown();
									} catch (Throwable _t) {
										exceptions.add(_t);
										throw new RuntimeException(_t);
									}
								}

								// An undefined node releases the latch without recording an error,
								// so assureLoaded returns normally and the statement proceeds.
								@Override
								public void onUndefined(final Reference<?> node) {
									try {

										countdown.countDown();
									} catch (Throwable t) {
										exceptions.add(t);
										throw new RuntimeException(t);
									}

								}

								// Unauthorized access is recorded as a plain Exception carrying
								// the message, which is later rethrown to the caller wrapped in a
								// RuntimeException.
								@Override
								public void onUnauthorized(final InvalidAuthorizationCause cause,
										final String message) {
									exceptions.add(new Exception(message));

									try {

										countdown.countDown();
									} catch (Throwable _t) {
										exceptions.add(_t);
										throw new RuntimeException(_t);
									}

								}
							});

				}

			});

			try {
				// Waits 200000 ms, that is 200 seconds. A timeout or an interruption becomes a
				// RuntimeException, and the task already handed to the executor is not cancelled.
				if (!countdown.await(200000, TimeUnit.MILLISECONDS)) {
					throw new Exception("Node was not synchronized in time.");
				}
			} catch (Throwable t) {
				throw new RuntimeException(t);
			}

			// Only the first recorded error is rethrown; any later ones, such as a countDown
			// failure after onFailure, are dropped.
			if (exceptions.size() > 0) {
				throw new RuntimeException(exceptions.get(0));
			}

		}

	}

	/**
	 * A statement may be both modifying and retrieving, in which case both hooks are loaded, one
	 * after the other. this is cast to GPNetwork so that the translation is made against the
	 * wrapper. Statements that are not translatable load nothing.
	 */
	@SuppressWarnings("unchecked")
	private final <GPResult, GPNetwork extends Network>
			void assureLoaded(final AbstractNetworkStatement<GPResult, GPNetwork> statement) {
		if (NxPersistenceExt.isTranslatable(statement)) {
			if (statement instanceof IsModifiying) {
				final ModifyingStatement modifiyingStatement = NxPersistenceExt.translateIntoModifiyingStatement(
						statement, (GPNetwork) this);

				assureLoaded(modifiyingStatement.getHook());
			}

			if (statement instanceof IsRetrieving) {
				final RetrievingStatement<GPResult> retrievingStatement = NxPersistenceExt
						.translateIntoRetrievingStatement(statement, (GPNetwork) this);

				assureLoaded(retrievingStatement.getHook());
			}
		}
	}

	@Override
	public <GPResult extends Version<?>, GPNetwork extends Network> void processStatement(
			final AbstractNetworkStatement<GPResult, GPNetwork> statement,
			final CommittedCallback callback) {

		// Loading must finish before delegating, so the wrapped network already holds the hook
		// node. If loading fails, this throws and the statement is never processed.
		assureLoaded(statement);

		decorated.processStatement(statement, callback);
	}

	/**
	 * Blocking variant that keeps the same load-then-delegate order and returns the wrapped
	 * network's result.
	 */
	@Override
	public <GPResult, GPNetwork extends Network> GPResult processStatement(
			final AbstractNetworkStatement<GPResult, GPNetwork> statement) {
		assureLoaded(statement);

		return decorated.processStatement(statement);

	}

	@Override
	public List<ChainedVersionData> pullVersionsForNode(final Addressable forNode,
			final Reference<?> fromVersion, final Reference<?> toVersion) {
		return decorated.pullVersionsForNode(forNode, fromVersion, toVersion);
	}

	@Override
	public List<ChainedVersionData> pullVersionsForNode(final Addressable forNode,
			final ChainedVersionData fromVersion, final ChainedVersionData toVersion) {
		return decorated.pullVersionsForNode(forNode, fromVersion, toVersion);
	}

	@Override
	public ChainedVersionData getLatestVersionForNode(final Addressable node) {
		return decorated.getLatestVersionForNode(node);
	}

	@Override
	public boolean hasVersions(final Addressable node) {
		return decorated.hasVersions(node);
	}

	@Override
	public ValidationMessage undoVersion(final Version<?> versionParam) {
		return decorated.undoVersion(versionParam);
	}

	@Override
	public ValidationMessage undoPossible(final Version<?> versionParam) {
		return decorated.undoPossible(versionParam);
	}

	@Override
	public void appendVersion(final Addressable node, final ChainedVersion version) {
		decorated.appendVersion(node, version);

	}

	/**
	 * Plain delegation: unlike processStatement, nothing is loaded first.
	 */
	@Override
	public void synchronize(final Reference<?> node, final WhenSynchronized callback) {
		decorated.synchronize(node, callback);

	}

	@Override
	public SyncManager getSyncManager() {
		return decorated.getSyncManager();
	}

	public JreAutoLoadNetwork(final SimpleExecutor executor,
			final AccessThread thread,
			final SynchronizedNetwork decorated) {
		this.executor = executor;
		this.thread = thread;
		this.decorated = decorated;

	}

	@Override
	public boolean removeVersion(final Version<?> version) {
		return decorated.removeVersion(version);
	}

}
