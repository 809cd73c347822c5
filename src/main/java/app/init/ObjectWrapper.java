/*
 * Wraps one arbitrary object in a single field, and each method casts that field to the type it
 * needs. toDrawable expects Resources, addItem an ArrayList, startAnimation an AnimationHolder,
 * the connection callbacks a ResultHolder, and createAdapter a ValueProvider. Calling a method on
 * an instance built around another type throws ClassCastException, so each instance must only be
 * used through the methods that match what it wraps. getInstance lazily builds one shared instance
 * with the (0, null) constructor. The connection callbacks change ResultHolder state only while
 * holding its lock, which they release in finally.
 */
package app.init;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.play.core.assetpacks.c_2;

import app.animation.AnimationHolder;
import app.assets.ValueWrapper;
import app.bitmap.BitmapTransformer;
import apiclient.ClientCallbacks;
import apiclient.ResultHolder;
import app.engine.DrawableResource;
import app.load.BitmapDrawableFactory;
import app.logging.Logger;
import app.measurement.MeasurementService;
import app.provider.ValueProvider;
import app.result.ResultCode;
import app.settings.ConfigHolder;
import app.transcode.ResourceListener;

import java.util.ArrayList;
import java.util.Map;

public class ObjectWrapper implements ResourceListener, ClientCallbacks, ValueProvider {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ObjectWrapper instance;
    public Object wrapped;

    public ObjectWrapper(MeasurementService measurementService) {
        this.wrapped = measurementService;
    }

    public ObjectWrapper(ResultHolder resultHolder) {
        this.wrapped = resultHolder;
    }

    public static ObjectWrapper getInstance() {
        try {
            if (instance == null) {
                synchronized (ObjectWrapper.class) {
                    if (instance == null) {
                        // Code 0 takes the default branch of the int/ConfigHolder constructor,
                        // which tries to load the geofence handler by reflection; if that fails,
                        // wrapped stays null.
                        instance = new ObjectWrapper(0, null);
                    }
                }
            }
            return instance;
        } catch (Throwable thrown) {
            // rethrow lets the checked exceptions declared by that constructor leave this method
            // without being declared here.
            throw rethrow(thrown);
        }
    }

    @Override
    public DrawableResource<BitmapDrawable> toDrawable(DrawableResource<Bitmap> drawableResource, BitmapDrawableFactory bitmapDrawableFactory) {
        // The factory argument is ignored; the bitmap is wrapped with the stored Resources.
        return BitmapTransformer.wrap((Resources) this.wrapped, drawableResource);
    }

    public void addItem(Object obj) {
        ((ArrayList) this.wrapped).add(obj);
    }

    public void startAnimation() {
        AnimationHolder animationHolder = (AnimationHolder) this.wrapped;
        // The hide animation is cancelled first so a running fade-out cannot fight the show
        // animation.
        animationHolder.hideAnimator.cancel();
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; the show animation restarts only from the
        // hidden state, so a call while visible just cancels the hide.
        if (animationHolder.view.getVisibility() == 4) {
            animationHolder.view.setVisibility(0);
            animationHolder.reset();
            animationHolder.showAnimator.start();
        }
    }

    @Override
    public void onConnectionSuspended(int i2, boolean z) {
        ((ResultHolder) this.wrapped).lock.lock();
        try {
            ResultHolder resultHolder = (ResultHolder) this.wrapped;
            // If a suspension is already pending, the flag is cleared, the listener is notified
            // and both stored results are reset; otherwise the flag is set and the client handles
            // the cause code.
            if (resultHolder.pendingSuspension) {
                resultHolder.pendingSuspension = false;
                ResultHolder resultHolder2 = (ResultHolder) this.wrapped;
                resultHolder2.listener.notifySuspended(i2, z);
                resultHolder2.connectionResult = null;
                resultHolder2.otherResult = null;
                return;
            }
            resultHolder.pendingSuspension = true;
            ((ResultHolder) this.wrapped).client.handleSuspension(i2);
        } finally {
            ((ResultHolder) this.wrapped).lock.unlock();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        ((ResultHolder) this.wrapped).lock.lock();
        try {
            Object holder = this.wrapped;
            ((ResultHolder) holder).connectionResult = ResultCode.RESULT_SUCCESS;
            ResultHolder.onResultChanged((ResultHolder) holder);
        } finally {
            ((ResultHolder) this.wrapped).lock.unlock();
        }
    }

    @Override
    public void onConnectionFailed(ResultCode resultCode) {
        ((ResultHolder) this.wrapped).lock.lock();
        try {
            Object holder = this.wrapped;
            ((ResultHolder) holder).connectionResult = resultCode;
            ResultHolder.onResultChanged((ResultHolder) holder);
        } finally {
            ((ResultHolder) this.wrapped).lock.unlock();
        }
    }

    @Override
    public Object createAdapter() {
        // The wrapped provider's result must be a c_2, or the cast throws ClassCastException
        // before the ValueWrapper is built.
        return new ValueWrapper((c_2) ((ValueProvider) this.wrapped).createAdapter());
    }

    public ObjectWrapper(Resources resources) {
        this.wrapped = resources;
    }

    public ObjectWrapper(ValueProvider valueProvider) {
        this.wrapped = valueProvider;
    }

    public ObjectWrapper(Map map) {
        this.wrapped = map;
    }

    public ObjectWrapper(AnimationHolder animationHolder) {
        this.wrapped = animationHolder;
    }

    public ObjectWrapper(int i2) {
        // i2 is only the initial capacity of the list that addItem appends to.
        this.wrapped = new ArrayList<>(i2);
    }

    public ObjectWrapper(int i2, ConfigHolder configHolder) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // Case 4 leaves wrapped null, case 6 stores an empty SparseArray, and every other code
        // attempts the geofence load.
        switch (i2) {
            case 4:
                return;
            case 6:
                this.wrapped = new SparseArray<>();
                return;
            default:
                // the geofence module is optional and only loaded when present
                try {
                    this.wrapped = (ContextInitializer) Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl").newInstance();
                } catch (Exception e) {
                    // Any exception from the load, including class not found, is logged and
                    // swallowed, so construction still succeeds with wrapped null.
                    Logger.info("Core_GeoManager loadHandler() : Geofence module not found.");
                }
                return;
        }
    }

    public ObjectWrapper(Context context) {
        this.wrapped = context;
    }

    /**
     * T is inferred as an unchecked type at the call site, so the checked throwable need not be
     * declared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
