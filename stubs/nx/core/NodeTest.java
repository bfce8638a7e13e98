// Stand-in: asks a network whether a node, or only its reference, stands at a URI.
package nx.core;

import nx.core.nodes.v01.Reference;
import nx.persistence.RetrievingStatement;

public class NodeTest {

	private Addressable node;

	private boolean asReference;

	public NodeTest ifNode(final Addressable node) {
		this.node = node;
		return this;
	}

	public NodeTest ifNodeId(final String uri) {
		return ifNode(new Reference<Object>(uri));
	}

	public NodeTest isDefined() {
		asReference = false;
		return this;
	}

	public NodeTest isDefinedAsReference() {
		asReference = true;
		return this;
	}

	public boolean in(final Network network) {
		final Object value = network.processStatement(new RetrievingStatement<Object>(node));
		return asReference ? value instanceof Reference : value != null;
	}

}
