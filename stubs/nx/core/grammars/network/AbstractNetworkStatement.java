// Stand-in: a statement on one node, its hook, carried out on nodes by URI.
package nx.core.grammars.network;

import java.util.Map;

import nx.core.Addressable;
import nx.core.Network;

public abstract class AbstractNetworkStatement<GPResult, GPNetwork extends Network> {

	private final Addressable hook;

	public Addressable getHook() {
		return hook;
	}

	public abstract GPResult perform(Map<String, Object> nodes);

	public AbstractNetworkStatement(final Addressable hook) {
		this.hook = hook;
	}

}
