// Stand-in: turns nodes into serialized nodes and back.
package nx.client;

import nx.core.Addressable;
import nx.core.nodes.v01.AddressableSerializedNode;
import nx.core.nodes.v01.SerializedNode;

public interface ClientNodeSerializer {

	AddressableSerializedNode serialize(Addressable node);

	SerializedNode serialize(Object node);

	Object deserialize(SerializedNode node);

}
