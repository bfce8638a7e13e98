// Stand-in: makes a concurrency.
package one.utils.jre;

public class OneUtilsJre {

	public static Concurrency newJreConcurrency() {
		return new Concurrency();
	}

}
