/*
 * Template function that takes no arguments and returns the platform release version string as a
 * string value.
 */
package app.analytics2;

import android.os.Build;

import com.google.android.gms.internal.gtm.t_2;

import util.Checks;

/** Returns Build.VERSION.RELEASE. */
public final class OsVersionFunction implements TemplateFunction {

  @Override
  public final TemplateValue evaluate(t_2 env, TemplateValue... argsArray) {
    // A null or non-empty argument array fails these checks.
    Checks.checkArgument(argsArray != null);
    Checks.checkArgument(argsArray.length == 0);
    return new StringValue(Build.VERSION.RELEASE);
  }
}
