// Stand-in: a network that carries out statements on its nodes.
package nx.core;

import nx.core.grammars.network.AbstractNetworkStatement;

public interface Network {

	<GPResult, GPNetwork extends Network> GPResult processStatement(
			AbstractNetworkStatement<GPResult, GPNetwork> statement);

}
