/*
 * Turns objects into SerializedNode strings made of the class description, then "::", then the
 * Base64 of the serializer's byte output, and turns such strings back into objects. Both serialize
 * overloads share toString, and the addressable overload also stores the node's URI. deserialize
 * first tries to load the named class through the context class loader; if that fails, it returns
 * the SerializedNode itself instead of an object.
 */
package nx.client.jre.internal;

import de.mxro.serialization.Serializer;
import de.mxro.serialization.jre.SerializationJre;
import de.mxro.serialization.jre.StreamDestination;
import de.mxro.serialization.jre.StreamSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import mx.gwtutils.Base64Coder;

import nx.client.ClientNodeSerializer;
import nx.core.Addressable;
import nx.core.nodes.v01.AddressableSerializedNode;
import nx.core.nodes.v01.SerializedNode;

/**
 * This implementation of the {@link ClientNodeSerializer} interface writes the
 * node's class name followed by "::" and the Base64 encoded output of the
 * provided serializer.
 */
public class NodeSerializerImplementation implements ClientNodeSerializer {

	protected final Serializer<StreamSource, StreamDestination> serializer;

	@Override
	public SerializedNode serialize(final Object node) {
		return new SerializedNode(toString(node));
	}

	@SuppressWarnings("unchecked")
	protected String toString(final Object node) {

		final ByteArrayOutputStream bos = new ByteArrayOutputStream();

		serializer.serialize(node, SerializationJre.createStreamDestination(bos));

		// The prefix comes from Class.toString(), for example "class java.lang.String", and
		// deserialize depends on that form when it cuts out the name.
		return node.getClass().toString() + "::" + new String(Base64Coder.encode(bos.toByteArray()));
	}

	@Override
	public AddressableSerializedNode serialize(final Addressable node) {

		return new AddressableSerializedNode(toString(node), node.getURI());
	}

	@Override
	public Object deserialize(final SerializedNode node) {

		final String data = node.getData();
		assert data.contains("::") : "Data of serialized node was not encoded correctly.\n  Data: [" + data
				+ "]";

		// Index 6 skips the "class " prefix that toString writes: "class a.B::xyz" yields "a.B".
		String className = data.substring(6, data.indexOf("::"));

		/*
		 * Class names ending in "[]" have their last character removed.
		 */
		if (className.endsWith("[]")) {
			className = className.substring(0, className.length() - 1);
		}

		// The class is loaded only to check that it is available; an unknown class leaves the node
		// in serialized form instead of failing.
		try {
			Thread.currentThread().getContextClassLoader().loadClass(className);
		} catch (final ClassNotFoundException e1) {
			return node;
		}

		// Everything after the first "::" is the Base64 payload, and the +2 skips the separator
		// itself.
		final String serializedObject = data.substring(data.indexOf("::") + 2, data.length());

		try {
			final ByteArrayInputStream bis = new ByteArrayInputStream(Base64Coder.decode(serializedObject));

			return serializer.deserialize(SerializationJre.createStreamSource(bis));
		} catch (final Exception e) {
			throw new RuntimeException("Node with user defined class could not be deserialized:\n"
					+ "  Node Binary: [" + node + "]\n" + "  Node Decoded: [" + "]."
					, e);
		}

	}

	public NodeSerializerImplementation(final Serializer serializer) {
		this.serializer = serializer;
	}

}
