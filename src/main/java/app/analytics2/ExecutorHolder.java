package app.analytics2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * This class holds a {@link ScheduledExecutorService} and any related pending scheduled task.
 */
public final class ExecutorHolder {

  /**
   * The single thread executor service this class wraps.
   */
  public final ScheduledExecutorService executor;

  /**
   * Future that tracks any pending scheduled task
   * */
  public ScheduledFuture<?> pendingTask = null;


  public ExecutorHolder() {
    // One thread runs tasks one at a time. The unconfigurable wrapper stops callers from casting
    // back and resizing the pool.
    executor =
        Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
  }

}
