// Stand-in: why an authorization failed.
package nx.sync;

public interface InvalidAuthorizationCause {

}
