// Stand-in: callbacks for a shutdown.
package nx.client;

public interface ShutdownOperations {

	interface WhenShutdown {

		void thenDo();

		void onFailure(Throwable t);

	}

}
