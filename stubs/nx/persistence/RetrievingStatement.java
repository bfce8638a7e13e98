// Stand-in: reads what stands at its hook's URI.
package nx.persistence;

import java.util.Map;

import nx.core.Addressable;
import nx.core.Network;
import nx.core.grammars.network.AbstractNetworkStatement;
import nx.core.statements.IsRetrieving;

public class RetrievingStatement<GPResult> extends AbstractNetworkStatement<GPResult, Network>
		implements IsRetrieving {

	@SuppressWarnings("unchecked")
	@Override
	public GPResult perform(final Map<String, Object> nodes) {
		return (GPResult) nodes.get(getHook().getURI());
	}

	public RetrievingStatement(final Addressable hook) {
		super(hook);
	}

}
