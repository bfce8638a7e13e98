// Stand-in: references to nodes and tests on them.
package nx.core;

import nx.core.nodes.v01.Reference;

public class Nx {

	public static Reference<Object> reference(final Addressable node) {
		return new Reference<Object>(node.getURI());
	}

	public static NodeTest test() {
		return new NodeTest();
	}

}
