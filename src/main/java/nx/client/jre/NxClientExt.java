package nx.client.jre;

import de.mxro.concurrency.schedule.AccessThread;

import mx.gwtutils.concurrent.SimpleExecutor;

import nx.client.jre.internal.JreAutoLoadNetwork;
import nx.sync.SynchronizedNetwork;

/**
 * 
 * Extensions of the methods of NxClient.
 *
 */
public class NxClientExt {

	/**
	 * Verifies if decorated network contains nodes and automatically loads
	 * them. The executor is provided as a parameter.
	 * 
	 * @param executor
	 *            Thread that may wait for retrieving operations to be
	 *            synchronized.
	 * @param thread
	 *            Single-threaded execution thread
	 * @param decorated
	 *            The underlying network which has to be complemented by
	 *            auto-loading functionality
	 */
	public static SynchronizedNetwork newJreAutoLoadNetwork(
			final SimpleExecutor executor,
			final AccessThread thread,
			final SynchronizedNetwork decorated) {

		return new JreAutoLoadNetwork(executor, thread, decorated);
	}
}
