/*
 * Holds a last timestamp, a maximum rate starting at 60, and a lock object.
 */
package app.analytics2;

public final class RateLimiter {
  public long lastTimeMillis;
  public double maxRate;
  public final Object lock;

  public RateLimiter() {
    this.lock = new Object();
    this.maxRate = 60.0D;
  }
}
