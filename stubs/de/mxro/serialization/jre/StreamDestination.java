// Stand-in: a destination to write to.
package de.mxro.serialization.jre;

import java.io.OutputStream;

public interface StreamDestination {

	OutputStream getOutputStream();

}
