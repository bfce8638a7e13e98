// Stand-in: a serialized node with its address.
package nx.core.nodes.v01;

import nx.core.Addressable;

public class AddressableSerializedNode extends SerializedNode implements Addressable {

	private final String uri;

	@Override
	public String getURI() {
		return uri;
	}

	public AddressableSerializedNode(final String data, final String uri) {
		super(data);
		this.uri = uri;
	}

}
