// Stand-in: a chained version's data.
package nx.versions.nodes.v01;

public interface ChainedVersionData {

}
