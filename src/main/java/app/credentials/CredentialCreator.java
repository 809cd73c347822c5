package app.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        String field1 = null;
        String field2 = null;
        Uri uri = null;
        ArrayList idTokens = null;
        String field5 = null;
        String field6 = null;
        String field9 = null;
        String field10 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of each header hold the field id
            switch ((char) header) {
                default:
                    SafeParcelReader.p(parcel, header);
                    break;
                case '\n':
                    field10 = SafeParcelReader.d(parcel, header);
                    break;
                case '\t':
                    field9 = SafeParcelReader.d(parcel, header);
                    break;
                case '\u0006':
                    field6 = SafeParcelReader.d(parcel, header);
                    break;
                case '\u0005':
                    field5 = SafeParcelReader.d(parcel, header);
                    break;
                case '\u0004':
                    idTokens = SafeParcelReader.g(parcel, header, IdToken.CREATOR);
                    break;
                case '\u0003':
                    uri = SafeParcelReader.c(parcel, header, Uri.CREATOR);
                    break;
                case '\u0002':
                    field2 = SafeParcelReader.d(parcel, header);
                    break;
                case '\u0001':
                    field1 = SafeParcelReader.d(parcel, header);
                    break;
            }

        }
        SafeParcelReader.h(parcel, end);
        return new Credential(field1, field2, uri, idTokens, field5, field6, field9, field10);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Credential[size];
    }
}
