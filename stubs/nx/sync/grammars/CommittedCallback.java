// Stand-in: told when a statement is committed.
package nx.sync.grammars;

public interface CommittedCallback {

}
