// Stand-in: a synchronized network in memory, synchronized from a remote map; keeps no versions.
package nx.sync;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nx.core.Addressable;
import nx.core.Network;
import nx.core.domain.Version;
import nx.core.grammars.network.AbstractNetworkStatement;
import nx.core.nodes.v01.Reference;
import nx.persistence.validationmessages.ValidationMessage;
import nx.sync.grammars.CommittedCallback;
import nx.sync.grammars.WhenSynchronized;
import nx.versions.nodes.ChainedVersion;
import nx.versions.nodes.v01.ChainedVersionData;

public class MemoryNetwork implements SynchronizedNetwork {

	private final Map<String, Object> nodes = new HashMap<String, Object>();

	private final Map<String, Object> remote;

	@Override
	public <GPResult, GPNetwork extends Network> GPResult processStatement(
			final AbstractNetworkStatement<GPResult, GPNetwork> statement) {
		return statement.perform(nodes);
	}

	@Override
	public <GPResult extends Version<?>, GPNetwork extends Network> void processStatement(
			final AbstractNetworkStatement<GPResult, GPNetwork> statement, final CommittedCallback callback) {
		statement.perform(nodes);
	}

	@Override
	public void synchronize(final Reference<?> node, final WhenSynchronized callback) {
		final Object value = remote.get(node.getURI());
		if (value == null) {
			callback.onUndefined(node);
			return;
		}
		nodes.put(node.getURI(), value);
		callback.thenDo(value, null);
	}

	@Override
	public List<ChainedVersionData> pullVersionsForNode(final Addressable forNode,
			final Reference<?> fromVersion, final Reference<?> toVersion) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ChainedVersionData> pullVersionsForNode(final Addressable forNode,
			final ChainedVersionData fromVersion, final ChainedVersionData toVersion) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ChainedVersionData getLatestVersionForNode(final Addressable node) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean hasVersions(final Addressable node) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ValidationMessage undoVersion(final Version<?> versionParam) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ValidationMessage undoPossible(final Version<?> versionParam) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void appendVersion(final Addressable node, final ChainedVersion version) {
		throw new UnsupportedOperationException();
	}

	@Override
	public SyncManager getSyncManager() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeVersion(final Version<?> version) {
		throw new UnsupportedOperationException();
	}

	public MemoryNetwork(final Map<String, Object> remote) {
		this.remote = remote;
	}

}
