/*
 * Turns one selected payment action into a payment request on the given activity and submits it,
 * or shares a link instead. In each payment branch the activity first builds its payment JSON from
 * the order configuration. The branch then adds method-specific keys taken from the selected
 * payment's action data and calls validateAndSubmit. The activity owns that JSON. This class only
 * re-reads it through getPaymentJson and adds keys, so buildPaymentJson has to run before any key
 * is written. The fallback branch needs no JSON and only opens a share chooser.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.RazorPayActivity;

import app.model.ActionData;
import app.model.JSPaymentSelected;
import app.model.PaymentOrder;

import org.json.JSONArray;
import org.json.JSONObject;

// Action codes: 0 UPI intent, 1 netbanking, 2 wallet, 3 card, 4 UPI by VPA, any other value shares the link.
public final class PaymentActionTask implements Runnable {

    public final int action;
    /**
     * Supplies the order, the selected payment data and the JSON under construction, and is the
     * target of submit or startActivity.
     */
    public final RazorPayActivity activity;

    public PaymentActionTask(RazorPayActivity razorPayActivity, int action) {
        this.action = action;
        this.activity = razorPayActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        // Each branch uses this to hold the single optional value it reads from action data. It
        // stays null when the selection or its action data is null.
        String str = null;
        switch (i) {
            case 0:
                RazorPayActivity razorPayActivity = this.activity;
                System.out.println("***upi called");
                PaymentOrder paymentOrder = razorPayActivity.getPaymentConfiguration();
                JSPaymentSelected jSPaymentSelected = razorPayActivity.getPaymentData();
                try {
                    // In every payment branch a build failure is only printed and the branch
                    // carries on. If the JSON is then null, each key write below is skipped.
                    razorPayActivity.buildPaymentJson(paymentOrder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A fixed ordering of four app package names, written below as
                    // preferred_apps_order.
                    JSONArray jsPositionArray = new JSONArray();
                    jsPositionArray.put("com.google.android.apps.nbu.paisa.user");
                    jsPositionArray.put("net.one97.paytm");
                    jsPositionArray.put("com.phonepe.app");
                    jsPositionArray.put("in.org.npci.upiapp");
                    JSONArray cardsPositionArray = new JSONArray();
                    cardsPositionArray.put("in.org.npci.upiapp");
                    cardsPositionArray.put("net.one97.paytm");
                    cardsPositionArray.put("com.google.android.apps.nbu.paisa.user");
                    JSONArray haikuArray = new JSONArray();
                    haikuArray.put("com.google.android.apps.nbu.paisa.user");
                    // Each write fetches the JSON again and checks it for null, so a missing JSON
                    // skips that key without throwing.
                    JSONObject jsonObject = razorPayActivity.getPaymentJson();
                    if (jsonObject != null) {
                        jsonObject.put("preferred_apps_order", jsPositionArray);
                    }
                    JSONObject jsonObject1 = razorPayActivity.getPaymentJson();
                    if (jsonObject1 != null) {
                        if (jSPaymentSelected != null) {
                            ActionData actionData = jSPaymentSelected.getActionData();
                            if (actionData != null) {
                                str = actionData.getUpiAppPackageName();
                            }
                        }
                        // A null package name removes the key from the platform JSONObject instead
                        // of storing a null value.
                        jsonObject1.put("upi_app_package_name", str);
                    }
                    JSONObject jsonObject2 = razorPayActivity.getPaymentJson();
                    if (jsonObject2 != null) {
                        jsonObject2.put("method", "upi");
                    }
                    JSONObject jsonObject3 = razorPayActivity.getPaymentJson();
                    if (jsonObject3 != null) {
                        // Only action 0 sets _[flow] to intent. Action 4 also sends method upi but
                        // adds a vpa instead.
                        jsonObject3.put("_[flow]", "intent");
                    }

                    // Submission sits inside the try, so an exception from any put skips it. The
                    // branch returns either way.
                    razorPayActivity.validateAndSubmit();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            // Netbanking follows the same pattern: build the JSON, set the method, set bank from
            // action data, then submit inside the try.
            case 1:
                RazorPayActivity this_netbanking = this.activity;
                PaymentOrder paymentOrder2 = this_netbanking.getPaymentConfiguration();
                // The order and selection are read when the task runs, not when it is constructed,
                // so they reflect the activity's state at that moment.
                JSPaymentSelected jSPaymentSelected2 = this_netbanking.getPaymentData();
                try {
                    this_netbanking.buildPaymentJson(paymentOrder2);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                try {
                    JSONObject jSONObject3 = this_netbanking.getPaymentJson();
                    if (jSONObject3 != null) {
                        jSONObject3.put("method", "netbanking");
                    }
                    JSONObject jSONObject4 = this_netbanking.getPaymentJson();
                    if (jSONObject4 != null) {
                        if (jSPaymentSelected2 != null) {
                            ActionData actionData2 = jSPaymentSelected2.getActionData();
                            if (actionData2 != null) {
                                str = actionData2.getBankCode();
                            }
                        }
                        // With no bank code available, str is null and the bank key is removed
                        // instead of being set.
                        jSONObject4.put("bank", str);
                    }
                    this_netbanking.validateAndSubmit();
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            // The wallet branch sets the method and the wallet name from action data.
            case 2:
                RazorPayActivity this_wallet = this.activity;
                PaymentOrder paymentOrder3 = this_wallet.getPaymentConfiguration();
                JSPaymentSelected jSPaymentSelected3 = this_wallet.getPaymentData();
                try {
                    this_wallet.buildPaymentJson(paymentOrder3);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                try {
                    JSONObject jSONObject5 = this_wallet.getPaymentJson();
                    if (jSONObject5 != null) {
                        jSONObject5.put("method", "wallet");
                    }
                    JSONObject jSONObject6 = this_wallet.getPaymentJson();
                    if (jSONObject6 != null) {
                        if (jSPaymentSelected3 != null) {
                            ActionData actionData3 = jSPaymentSelected3.getActionData();
                            if (actionData3 != null) {
                                str = actionData3.getWalletName();
                            }
                        }
                        jSONObject6.put("wallet", str);
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                }

                // Unlike the other payment branches, submit sits outside the try, so it still runs
                // when writing the wallet keys throws.
                this_wallet.validateAndSubmit();
                return;
            // The card branch writes the method and five card fields: name, number, expiry month,
            // expiry year and CVV.
            case 3:
                RazorPayActivity this_nonSavedCard = this.activity;
                PaymentOrder paymentOrder4 = this_nonSavedCard.getPaymentConfiguration();
                JSPaymentSelected jSPaymentSelected4 = this_nonSavedCard.getPaymentData();
                try {
                    this_nonSavedCard.buildPaymentJson(paymentOrder4);
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                try {
                    JSONObject jSONObject7 = this_nonSavedCard.getPaymentJson();
                    if (jSONObject7 != null) {
                        jSONObject7.put("method", "card");
                    }
                    JSONObject jSONObject8 = this_nonSavedCard.getPaymentJson();
                    if (jSONObject8 != null) {
                        ActionData cardActionData;
                        // Each card field repeats the null-safe lookup inline. A missing selection
                        // or missing action data yields null, which drops that key.
                        jSONObject8.put("card[name]", jSPaymentSelected4 != null && (cardActionData = jSPaymentSelected4.getActionData()) != null ? cardActionData.getCardName() : null);
                    }
                    JSONObject jSONObject9 = this_nonSavedCard.getPaymentJson();
                    if (jSONObject9 != null) {
                        ActionData cardActionData;
                        jSONObject9.put("card[number]", jSPaymentSelected4 != null && (cardActionData = jSPaymentSelected4.getActionData()) != null ? cardActionData.getCardNumber() : null);
                    }
                    JSONObject jSONObject10 = this_nonSavedCard.getPaymentJson();
                    if (jSONObject10 != null) {
                        ActionData cardActionData;
                        jSONObject10.put("card[expiry_month]", jSPaymentSelected4 != null && (cardActionData = jSPaymentSelected4.getActionData()) != null ? cardActionData.getCardExpiryMonth() : null);
                    }
                    JSONObject jSONObject11 = this_nonSavedCard.getPaymentJson();
                    if (jSONObject11 != null) {
                        ActionData cardActionData;
                        jSONObject11.put("card[expiry_year]", jSPaymentSelected4 != null && (cardActionData = jSPaymentSelected4.getActionData()) != null ? cardActionData.getCardExpiryYear() : null);
                    }
                    JSONObject jSONObject12 = this_nonSavedCard.getPaymentJson();
                    if (jSONObject12 != null) {
                        if (jSPaymentSelected4 != null) {
                            ActionData actionData4 = jSPaymentSelected4.getActionData();
                            if (actionData4 != null) {
                                str = actionData4.getCardCvv();
                            }
                        }
                        // Only the CVV goes through str; the other card fields were read inline
                        // above.
                        jSONObject12.put("card[cvv]", str);
                    }
                    this_nonSavedCard.validateAndSubmit();
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return;
                }
            // This UPI branch sends a package name, the method and a vpa. It writes no preferred
            // app order and no flow key.
            case 4:
                RazorPayActivity this_savedUpiPayment = this.activity;
                PaymentOrder paymentOrder5 = this_savedUpiPayment.getPaymentConfiguration();
                JSPaymentSelected jSPaymentSelected5 = this_savedUpiPayment.getPaymentData();
                try {
                    this_savedUpiPayment.buildPaymentJson(paymentOrder5);
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
                try {
                    JSONObject jSONObject13 = this_savedUpiPayment.getPaymentJson();
                    if (jSONObject13 != null) {
                        ActionData upiActionData;
                        jSONObject13.put("upi_app_package_name", jSPaymentSelected5 != null && (upiActionData = jSPaymentSelected5.getActionData()) != null ? upiActionData.getUpiAppPackageName() : null);
                    }
                    JSONObject jSONObject14 = this_savedUpiPayment.getPaymentJson();
                    if (jSONObject14 != null) {
                        jSONObject14.put("method", "upi");
                    }
                    JSONObject jSONObject15 = this_savedUpiPayment.getPaymentJson();
                    if (jSONObject15 != null) {
                        if (jSPaymentSelected5 != null) {
                            ActionData actionData5 = jSPaymentSelected5.getActionData();
                            if (actionData5 != null) {
                                str = actionData5.getVpa();
                            }
                        }
                        jSONObject15.put("vpa", str);
                    }
                    this_savedUpiPayment.validateAndSubmit();
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            default:
                // The share path reads no order and builds no JSON; it only takes the link from
                // the selected action data.
                RazorPayActivity activity = this.activity;
                JSPaymentSelected jSPaymentSelected6 = activity.getPaymentData();
                if (jSPaymentSelected6 != null) {
                    ActionData actionData6 = jSPaymentSelected6.getActionData();
                    if (actionData6 != null) {
                        str = actionData6.getLink();
                    }
                }
                // ACTION_SEND with type text/html carries a subject from a string resource and the
                // link as its text. A null link gives a null text extra.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.msvgo));
                intent.putExtra("android.intent.extra.TEXT", str);
                // The chooser lets the user pick the receiving app, and its title comes from the
                // share_via_text string.
                activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_via_text)));
                return;
        }
    }
}
