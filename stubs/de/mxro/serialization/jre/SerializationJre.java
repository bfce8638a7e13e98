// Stand-in: Java serialization through the JDK.
package de.mxro.serialization.jre;

import de.mxro.serialization.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializationJre {

	public static Serializer<StreamSource, StreamDestination> newJavaSerializer() {
		return new Serializer<StreamSource, StreamDestination>() {

			@Override
			public void serialize(final Object object, final StreamDestination destination) {
				try {
					final ObjectOutputStream oos = new ObjectOutputStream(destination.getOutputStream());
					oos.writeObject(object);
					oos.flush();
				} catch (final IOException e) {
					throw new RuntimeException(e);
				}
			}

			@Override
			public Object deserialize(final StreamSource source) {
				try {
					return new ObjectInputStream(source.getInputStream()).readObject();
				} catch (final IOException | ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}

		};
	}

	public static StreamDestination createStreamDestination(final OutputStream stream) {
		return new StreamDestination() {

			@Override
			public OutputStream getOutputStream() {
				return stream;
			}

		};
	}

	public static StreamSource createStreamSource(final InputStream stream) {
		return new StreamSource() {

			@Override
			public InputStream getInputStream() {
				return stream;
			}

		};
	}

}
