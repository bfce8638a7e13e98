// Stand-in: the result of a synchronization.
package nx.sync.grammars;

public interface SynchronizationResult {

}
