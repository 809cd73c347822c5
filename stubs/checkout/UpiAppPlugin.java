// Stand-in for the Razorpay custom-UI checkout's UPI plugin interface (imported by the app as
// checkout.UpiAppPlugin), which no registry serves. No plugin ships in this build.
package checkout;

import android.app.Activity;
import android.content.Intent;

import handlers.ResponseCallback;

public interface UpiAppPlugin {

    void initialize(Activity activity, ResponseCallback callback);

    void handleResult(String keyId, int requestCode, int resultCode, Intent data);
}
