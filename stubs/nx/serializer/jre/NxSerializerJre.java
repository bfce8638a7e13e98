// Stand-in: Java serialization.
package nx.serializer.jre;

import de.mxro.serialization.Serializer;
import de.mxro.serialization.jre.SerializationJre;
import de.mxro.serialization.jre.StreamDestination;
import de.mxro.serialization.jre.StreamSource;

public class NxSerializerJre {

	public static Serializer<StreamSource, StreamDestination> newJavaSerializerRegistration() {
		return SerializationJre.newJavaSerializer();
	}

}
