/*
 * Runs one of three jobs, chosen by which constructor built the task and stored as kind; the
 * generic Object fields are cast back to their real types in run. Kind 1 queries the remote
 * measurement service for conditional properties, stores the list in an AtomicReference and
 * notifies threads waiting on that reference. Kind 2 runs the same query and converts the result
 * to a bundle list; in a finally block it sends the list to a callback, an empty list if the query
 * failed. Kind 0 loads a container into the manager's map when its key is absent, then reports
 * success or failure to an optional listener.
 */
package app.analytics2;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.gtm.g_2;
import com.google.android.gms.internal.gtm.m_2;
import com.google.android.gms.internal.gtm.p_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.measurement.internal.e_2;
import com.google.android.gms.measurement.internal.j_2;

import metrics.AppInfo;
import metrics.BundleConverter;
import metrics.MeasurementRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertyTask implements Runnable
{
	/**
	 * 0 means container load, 1 means the AtomicReference hand-off, 2 means the bundle-list
	 * callback.
	 */
	public final int kind;
	public final Object owner;
	public final String key;
	/**
	 * Kind 0 holds the String passed to the loader, kind 1 the AtomicReference result holder, kind
	 * 2 the AppInfo for the query.
	 */
	public final Object target;
	/**
	 * Kind 0 holds the optional g_2 listener, kind 1 the AppInfo, kind 2 the n_2 receiver of the
	 * bundle list.
	 */
	public final Object callback;
	public final String tag;
	
	@Override
	public final void run()
    {
		AtomicReference atomicReference;
		switch(this.kind) {
        case 1: {
        	atomicReference = (AtomicReference)this.target;
            // Holding the reference's monitor lets the finally block call notify without an
            // IllegalMonitorStateException. A waiting thread wakes only after a result or an empty
            // list has been stored.
            synchronized (atomicReference) {
            	try {
                	final j_2 serviceClient = (j_2)this.owner;
                    final e_2 remote = serviceClient.y;
                    // Storing an empty list when there is no connection gives a waiter a value
                    // instead of leaving the reference unset.
                    if (remote == null) {
                        ((MeasurementRuntime)serviceClient.c_4).getLog().errors.log("(legacy) Failed to get conditional properties; not connected to service", null, this.key, this.tag);
                        ((AtomicReference) this.target).set(Collections.emptyList());
                    }
                    else {
	                    if (TextUtils.isEmpty((CharSequence)null)) {
	                    	// A null AppInfo throws here, before the remote call; that exception
	                    	// is not a RemoteException, so it is not caught.
	                    	Objects.requireNonNull((AppInfo)this.callback, "null reference");
	                        ((AtomicReference)this.target).set(remote.u(this.key, this.tag, (AppInfo)this.callback));
	                    }
                        else {
	                    	((AtomicReference)this.target).set(remote.Z((String)null, this.key, this.tag));
	                    }
                        ((j_2)this.owner).y();
                    }
                }
                catch (RemoteException ex) {
	            	((MeasurementRuntime) ((j_2)this.owner).c_4).getLog().errors.log("(legacy) Failed to get conditional properties; remote exception", (Object) null, this.key, (Object)ex);
	            	((AtomicReference)this.target).set(Collections.emptyList());
	            }
                finally {
                	((AtomicReference)this.target).notify();
                }
                // Returning here keeps kind 1 from falling through into case 0.
                return;
            }
        }    
        case 0: {
        	// Starts true and is cleared only when the lookup or the load throws; the listener is
        	// called in either case.
        	boolean success = true;
            try {
            	final m_2 manager = (m_2) this.owner;
            	String key = this.key;
                // An existing holder for the key is kept, so a repeated task for the same key
                // skips loading and still reports success.
                if (!manager.d.containsKey(key)) {
                	final ContainerHolder holder = manager.f.b(key, tag, (String) this.target);
                    manager.d.put(key, holder);
                }
            }
	        catch (final Exception ex) {
	            // The failure is logged instead of rethrown so that the listener below is still
	            // told.
	            p_2.d("Fail to load container: ", ex, ((m_2) this.owner).z);
	            success = false;
	        }
            try {
            	final g_2 listener = (g_2) this.callback;
	            // A null listener means no one is notified.
	            if (listener != null) {
	                listener.C(success, key);
	            }
	        }
	        catch (final RemoteException ex) {
	            p_2.d("Error relaying callback: ", ex, ((m_2) this.owner).z);
	        }
	        break;
        }
        default: {
        	// Starts empty, so the finally block sends an empty list when there is no connection
        	// or the remote call throws.
        	ArrayList list = new ArrayList<>();
            try {
            	final j_2 serviceClient = (j_2) this.owner;
            	final e_2 remote = serviceClient.y;
                if (remote == null) {
                	((MeasurementRuntime) serviceClient.c_4).getLog().errors.log("Failed to get conditional properties; not connected to service", this.key, this.tag);
                }
                else
                {
                	final String key = this.key;
                    final String tag = this.tag;
                    Objects.requireNonNull((AppInfo)this.target, "null reference");
                    list = BundleConverter.toBundleList(remote.u(key, tag, (AppInfo)this.target));
                    ((j_2)this.owner).y();
                }
            }
            catch (final RemoteException ex) {
                ((MeasurementRuntime) ((j_2) this.owner).c_4).getLog().errors.log("Failed to get conditional properties; remote exception", this.key, this.tag, (Object)ex);
            }
            finally {
            	((MeasurementRuntime) ((j_2) this.owner).c_4).utils().sendBundleList((n_2)this.callback, list);
            }
        }}
    }
	
	/**
	 * Kind 0: the loader receives key, tag and target; callback may be null.
	 */
	public ConditionalPropertyTask(final m_2 owner, final String key, final String tag, final String target, final g_2 callback) {
        this.kind = 0;
        this.owner = owner;
        this.key = key;
        this.tag = tag;
        this.target = target;
        this.callback = callback;
    }
	    
	/**
	 * Kind 1: run fills target and calls notify on it, for a thread waiting on that reference.
	 */
	public ConditionalPropertyTask(final j_2 owner, final AtomicReference target, final String key, final String tag, final AppInfo callback) {
        this.kind = 1;
        this.owner = owner;
        this.target = target;
        this.key = key;
        this.tag = tag;
        this.callback = callback;
    }	

	/**
	 * Kind 2: target must be non-null when run executes; callback receives the converted list.
	 */
	public ConditionalPropertyTask(final j_2 owner, final String key, final String tag, final AppInfo target, final n_2 callback) {
        this.kind = 2;
        this.owner = owner;
        this.key = key;
        this.tag = tag;
        this.target = target;
        this.callback = callback;
    }
}
