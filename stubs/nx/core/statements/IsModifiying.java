// Stand-in: marks a statement that changes a node.
package nx.core.statements;

public interface IsModifiying {

}
