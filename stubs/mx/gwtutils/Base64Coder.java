// Stand-in: Base64 through java.util.Base64.
package mx.gwtutils;

import java.util.Base64;

public class Base64Coder {

	public static char[] encode(final byte[] data) {
		return Base64.getEncoder().encodeToString(data).toCharArray();
	}

	public static byte[] decode(final String data) {
		return Base64.getDecoder().decode(data);
	}

}
