// Stand-in: callbacks for a synchronization.
package nx.sync.grammars;

import nx.core.nodes.v01.Reference;
import nx.sync.InvalidAuthorizationCause;

public interface WhenSynchronized {

	void thenDo(Object node, SynchronizationResult result);

	void onFailure(Throwable t);

	void onUndefined(Reference<?> node);

	void onUnauthorized(InvalidAuthorizationCause cause, String message);

}
