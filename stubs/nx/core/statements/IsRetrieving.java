// Stand-in: marks a statement that reads a node.
package nx.core.statements;

public interface IsRetrieving {

}
