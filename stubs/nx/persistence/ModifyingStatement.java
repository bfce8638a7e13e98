// Stand-in: puts a value at its hook's URI.
package nx.persistence;

import java.util.Map;

import nx.core.Addressable;
import nx.core.Network;
import nx.core.grammars.network.AbstractNetworkStatement;
import nx.core.statements.IsModifiying;

public class ModifyingStatement extends AbstractNetworkStatement<Object, Network> implements IsModifiying {

	private final Object value;

	@Override
	public Object perform(final Map<String, Object> nodes) {
		nodes.put(getHook().getURI(), value);
		return value;
	}

	public ModifyingStatement(final Addressable hook, final Object value) {
		super(hook);
		this.value = value;
	}

}
