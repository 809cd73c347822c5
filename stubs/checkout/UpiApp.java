// Stand-in for the Razorpay custom-UI checkout's description of an installed UPI app (imported by
// the app as checkout.UpiApp), which no registry serves.
package checkout;

public class UpiApp {

    public final String packageName;
    public final String label;

    public UpiApp(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }
}
