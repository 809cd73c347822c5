/*
 * Channel provider: b() always returns true, c() returns 8 when Android's Application class can be
 * loaded and 3 otherwise, and a() delegates to HttpChannelBuilder for the target.
 */
package grpc;

import io.grpc.ManagedChannelProvider;
import io.grpc.x_2;

public final class AndroidChannelProvider extends ManagedChannelProvider {
  @Override
  public boolean b() {
    return true;
  }

  @Override
  public int c() {
    ClassLoader classLoader = AndroidChannelProvider.class.getClassLoader();
    boolean isAndroid = true;
    // Passing false loads the class without initializing it; any failure selects 3.
    try {
      Class.forName(
          "android.app.Application",
          false,
          classLoader);
    } catch (Exception ignored) {
      isAndroid = false;
    }
    return isAndroid ? 8 : 3;
  }

  @Override
  public x_2 a(
      String targetUri) {
    return HttpChannelBuilder.forTarget(targetUri);
  }
}
