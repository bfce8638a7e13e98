// Stand-in: a serializer from a source to a destination.
package de.mxro.serialization;

public interface Serializer<GInput, GOutput> {

	void serialize(Object object, GOutput destination);

	Object deserialize(GInput source);

}
