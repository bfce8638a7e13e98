// Stand-in: a node's serialized data.
package nx.core.nodes.v01;

public class SerializedNode {

	private final String data;

	public String getData() {
		return data;
	}

	public SerializedNode(final String data) {
		this.data = data;
	}

}
