/*
 * Template function that returns the device's Android API level as a number.
 */
package app.analytics2;

import android.os.Build;
import checks.Assertions;

import com.google.android.gms.internal.gtm.t_2;

public final class SdkVersionFunction implements TemplateFunction {

    @Override
    public final TemplateValue evaluate(final t_2 context, final TemplateValue... arguments) {
        Assertions.check(arguments != null);
        Assertions.check(arguments.length == 0);
        // Takes no arguments; for example, API level 33 yields NumberValue 33.0.
        return new NumberValue((double) Build.VERSION.SDK_INT);
    }
}
