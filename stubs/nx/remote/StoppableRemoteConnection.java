// Stand-in: a connection to a server.
package nx.remote;

public interface StoppableRemoteConnection {

}
