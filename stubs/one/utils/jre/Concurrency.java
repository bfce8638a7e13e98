// Stand-in: the concurrency a client is given.
package one.utils.jre;

public class Concurrency {

}
