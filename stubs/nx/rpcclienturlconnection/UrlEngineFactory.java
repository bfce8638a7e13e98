// Stand-in: a factory of URL engines.
package nx.rpcclienturlconnection;

public class UrlEngineFactory {

}
