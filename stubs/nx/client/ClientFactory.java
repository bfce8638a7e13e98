// Stand-in: a factory of clients.
package nx.client;

public interface ClientFactory {

	Client createClient();

}
