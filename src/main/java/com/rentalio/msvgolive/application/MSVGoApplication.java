package com.rentalio.msvgolive.application;

import android.app.Application;

import app.cloud.CloudRepository;
import app.prefs.AppSession;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.rentalio.msvgolive.R;

/**
 * The app's Application: it points the API clients at the configured backend, holds the one
 * CloudRepository that every screen reaches the server through, and starts Koin and the SDKs.
 * Callers ask for the repository under several names; all of them give the same instance.
 */
public class MSVGoApplication extends Application {
    private CloudRepository cloudRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        AppSession.INSTANCE.setDefaultBaseUrl(getString(R.string.api_base_url));
        cloudRepository = new CloudRepository(this);
        FirebaseApp.initializeApp(this);
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token));
        FacebookSdk.sdkInitialize(this);
        AppModulesKt.startAppKoin(this);
    }

    public CloudRepository getCloudRepository() {
        return cloudRepository;
    }

    public CloudRepository getAppComponent() {
        return cloudRepository;
    }

    public CloudRepository getRepository() {
        return cloudRepository;
    }

    public static CloudRepository getAppComponent(MSVGoApplication app) {
        return app.cloudRepository;
    }

    public static CloudRepository getCloudRepository(MSVGoApplication app) {
        return app.cloudRepository;
    }

    public static CloudRepository getRepository(MSVGoApplication app) {
        return app.cloudRepository;
    }
}
