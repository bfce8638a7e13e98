// Stand-in: a source to read from.
package de.mxro.serialization.jre;

import java.io.InputStream;

public interface StreamSource {

	InputStream getInputStream();

}
