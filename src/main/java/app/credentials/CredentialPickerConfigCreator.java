package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialPickerConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        int field1000 = 0;
        boolean field1 = false;
        boolean field2 = false;
        boolean field3 = false;
        int field4 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header hold the field id
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if (fieldId != '\u0003') {
                        if (fieldId != '\u0004') {
                            if (fieldId != '\u03e8') {
                                SafeParcelReader.p(parcel, header);
                            } else {
                                field1000 = SafeParcelReader.l(parcel, header);
                            }
                        } else {
                            field4 = SafeParcelReader.l(parcel, header);
                        }
                    } else {
                        field3 = SafeParcelReader.i(parcel, header);
                    }
                } else {
                    field2 = SafeParcelReader.i(parcel, header);
                }
            } else {
                field1 = SafeParcelReader.i(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new CredentialPickerConfig(field1000, field1, field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialPickerConfig[size];
    }
}
