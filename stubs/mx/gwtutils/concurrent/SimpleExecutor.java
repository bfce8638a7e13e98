// Stand-in: runs tasks.
package mx.gwtutils.concurrent;

public interface SimpleExecutor {

	void execute(Runnable runnable);

}
