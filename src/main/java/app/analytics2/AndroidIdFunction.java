/*
 * Template function that takes no arguments and returns the device's Android ID, read from the
 * secure settings through the held Context, as a string value. When the setting has no value, it
 * returns the undefined value instead.
 */
package app.analytics2;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.gtm.t_2;

import java.util.Objects;

import util.Checks;

/**
 * Gets the Android ID of the device.
 */
public final class AndroidIdFunction implements TemplateFunction {

  public final Context context;

  public AndroidIdFunction(Context context) {
    Objects.requireNonNull(context, "null reference");
    this.context = context;
  }

  @Override
  public final TemplateValue evaluate(t_2 env, TemplateValue... argsArray) {
    // The arguments must be non-null and empty, so a call with any arguments fails these checks.
    Checks.checkArgument(argsArray != null);
    Checks.checkArgument(argsArray.length == 0);
    String androidId = Settings.Secure.getString(context.getContentResolver(),
        Settings.Secure.ANDROID_ID);
    if (androidId != null) {
      return new StringValue(androidId);
    }
    return SpecialValue.UNDEFINED;
  }

}
