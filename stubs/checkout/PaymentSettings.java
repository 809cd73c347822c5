// Stand-in for the Razorpay custom-UI checkout's settings (imported by the app as
// checkout.PaymentSettings), which no registry serves. The gateway that sends them is not rebuilt,
// so load() finds none and the defaults stand: no whitelist, an empty blacklist.
package checkout;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PaymentSettings {

    private static final PaymentSettings INSTANCE = new PaymentSettings();

    public boolean useWhitelist;
    public final List<String> whitelist = new ArrayList<>();
    public final List<String> blacklist = new ArrayList<>();

    public static PaymentSettings getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
    }
}
