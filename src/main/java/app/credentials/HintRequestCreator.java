package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HintRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        CredentialPickerConfig pickerConfig = null;
        String[] field4 = null;
        String field6 = null;
        String field7 = null;
        int field1000 = 0;
        boolean field2 = false;
        boolean field3 = false;
        boolean field5 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header hold the field id
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if (fieldId != '\u0003') {
                        if (fieldId != '\u0004') {
                            if (fieldId != '\u0005') {
                                if (fieldId != '\u0006') {
                                    if (fieldId != '\u0007') {
                                        if (fieldId != '\u03e8') {
                                            SafeParcelReader.p(parcel, header);
                                        } else {
                                            field1000 = SafeParcelReader.l(parcel, header);
                                        }
                                    } else {
                                        field7 = SafeParcelReader.d(parcel, header);
                                    }
                                } else {
                                    field6 = SafeParcelReader.d(parcel, header);
                                }
                            } else {
                                field5 = SafeParcelReader.i(parcel, header);
                            }
                        } else {
                            int size = SafeParcelReader.o(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                field4 = parcel.createStringArray();
                                parcel.setDataPosition(size + dataPosition);
                            } else {
                                field4 = null;
                            }
                        }
                    } else {
                        field3 = SafeParcelReader.i(parcel, header);
                    }
                } else {
                    field2 = SafeParcelReader.i(parcel, header);
                }
            } else {
                pickerConfig = SafeParcelReader.c(parcel, header, CredentialPickerConfig.CREATOR);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new HintRequest(field1000, pickerConfig, field2, field3, field4, field5, field6, field7);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HintRequest[size];
    }
}
