// Stand-in for the Razorpay custom-UI checkout's bridge base class (imported by the app as
// checkout.CheckoutBridgeBase), which no registry serves: builds the description of an installed
// UPI app.
package checkout;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class CheckoutBridgeBase {

    public static UpiApp buildUpiApp(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        CharSequence label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        return new UpiApp(packageName, label.toString());
    }
}
