// Stand-in: a URL connection that opens nothing.
package nx.rpcclienturlconnection;

import nx.remote.StoppableRemoteConnection;

public class UrlRemoteConnection implements StoppableRemoteConnection {

}
