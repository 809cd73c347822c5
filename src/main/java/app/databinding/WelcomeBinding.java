package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the default copy of activity_welcome. That copy holds the same views as the
 * sw600dp copy, so the views are mapped as SplashScreenBinding maps them.
 */
public class WelcomeBinding extends SplashScreenBinding {

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
