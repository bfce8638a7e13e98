// Stand-in: a single-threaded execution thread.
package de.mxro.concurrency.schedule;

public interface AccessThread {

}
