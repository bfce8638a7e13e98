// Stand-in: what a client caches.
package nx.sync.cached;

public enum CacheConfiguration {
	CACHE_NONE, CACHE_ALL
}
