/*
 * Runs on its own thread to report a Throwable. It logs the stack trace and records an
 * uncaught-error analytics event. It then encrypts a snapshot of the shared event store and saves
 * the result, with its IV and SDK version, as a JSON string in preferences. Holding the
 * EventStore.eventData lock keeps other code synchronized on that object out while it is populated
 * and serialized. If encryption fails, the error is logged and nothing is saved.
 */
package checkout;

import app.firebase.CoreUtils;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONObject;

import crypto.ResponseCallback;

public final class UncaughtExceptionReporter extends Thread {
   public CheckoutSession mCheckoutSession;
   public Throwable mException;

   public UncaughtExceptionReporter(CheckoutSession _session, Throwable e) {
      super();
      mCheckoutSession = _session;
      mException = e;
   }

   @Override
   public final void run() {
      String exceptionString = null;
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw, true);
      mException.printStackTrace(pw);

      StringBuffer buffer = sw.getBuffer();
      exceptionString = buffer.toString();

      Log.d("com.razorpay.checkout", exceptionString);
      HashMap<String, Object> properties = new HashMap<>();
      properties.put("error_level", "uncaught");
      properties.put("error_message", exceptionString);
      AnalyticsLogger.logEvent(AnalyticsEvent.ERROR_LOGGED, properties);

      Context context = mCheckoutSession.context;

      synchronized (EventStore.eventData) {
         JSONObject eventJSONObject = EventStore.eventData;
         EventStore.populate(eventJSONObject);

         String data = eventJSONObject.toString();
         String sdkPlatformVersion = EventStore.sdkVersion;

         if (PaymentUtils.debugEnabled) {
         }

         try {
            SecureRandom randomGenerator = new SecureRandom();
            // 130 random bits written in base 32 give an IV of at most 26 characters, fresh for
            // each save.
            String iv = new BigInteger(130, randomGenerator).toString(32);
            String encryptedData =
                    new ResponseCallback(18)
                            .encrypt(data, "ENCRYPTION_KEY_PLACEHOLDER", 1, iv);

            JSONObject requestJSONObj = new JSONObject();
            requestJSONObj.put("data", encryptedData);
            requestJSONObj.put("iv", iv);
            requestJSONObj.put("sdk_version", sdkPlatformVersion);
            // One JSON string holds the ciphertext, the IV needed to decrypt it and the SDK
            // version.
            CoreUtils.putPrefString(context, "SavedEventsData", requestJSONObj.toString());
         } catch (Exception e) {
            AnalyticsLogger.logError(e, "error", "Unable to encrypt value");
            Log.e("com.razorpay.checkout", "Unable to encrypt value", e);
         }
      }
   }
}
