// Stand-in: a version in a chain.
package nx.versions.nodes;

public interface ChainedVersion {

}
