// Stand-in: the manager of a network's synchronization.
package nx.sync;

public interface SyncManager {

}
