/*
 * A shared runnable that clears DeepLinkRouter's linkRequested flag whenever it runs.
 */
package app.analytics;

public final class FlagResetRunnable implements Runnable {
  public static final FlagResetRunnable INSTANCE = new FlagResetRunnable();

  @Override
  public final void run() {
    DeepLinkRouter.linkRequested = false;
  }
}
