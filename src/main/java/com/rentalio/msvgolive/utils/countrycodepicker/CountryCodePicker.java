package com.rentalio.msvgolive.utils.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import listeners.SignInEventListener;

/**
 * The sign-in screen's country-code picker: the library picker plus the listener told to clear the
 * phone field when another country is picked, and the property forms the screen uses.
 */
public class CountryCodePicker extends com.hbb20.CountryCodePicker {

    private SignInEventListener eventListener;
    private Boolean numberAutoFormatting;
    private EditText registeredCarrierNumber;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCountryChangeListener(() -> {
            if (eventListener != null) {
                eventListener.clearPhoneError();
            }
        });
    }

    public SignInEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(SignInEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** The value last set here; the library formats by default. */
    public boolean getNumberAutoFormattingEnabled() {
        return numberAutoFormatting == null || numberAutoFormatting;
    }

    @Override
    public void setNumberAutoFormattingEnabled(boolean enabled) {
        numberAutoFormatting = enabled;
        super.setNumberAutoFormattingEnabled(enabled);
    }

    public EditText getEditText_registeredCarrierNumber() {
        return registeredCarrierNumber;
    }

    public void setEditText_registeredCarrierNumber(EditText editText) {
        registeredCarrierNumber = editText;
        registerCarrierNumberEditText(editText);
    }

    public int getCountryForPhoneCode() {
        return getSelectedCountryCodeAsInt();
    }
}
