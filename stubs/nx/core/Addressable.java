// Stand-in: a node with an address.
package nx.core;

public interface Addressable {

	String getURI();

}
