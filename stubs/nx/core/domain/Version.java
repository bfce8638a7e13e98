// Stand-in: a node's version.
package nx.core.domain;

public interface Version<GValue> {

}
