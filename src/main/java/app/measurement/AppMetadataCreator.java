/*
 * Rebuilds an AppMetadata from a parcel by reading an int header per field while dataPosition
 * stays below the value from SafeParcelReader.l, storing each recognized field id into a local,
 * then passing all locals to the AppMetadata constructor. Fields that never appear keep the
 * defaults set before the loop, so field order in the parcel does not matter, and a repeated id
 * overwrites the earlier value. After the loop SafeParcelReader.e is called with that same end
 * value. newArray supplies typed arrays for the Creator contract.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator {
    @Override 
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.l(parcel);
        String appId = null;
        String text3 = null;
        String text4 = null;
        String text5 = null;
        String text8 = null;
        String text12 = null;
        String text19 = null;
        Boolean flag21 = null;
        ArrayList<String> list23 = null;
        String text24 = null;
        // Fields 25 and 31 default to an empty string rather than null. text26 copies text25 here
        // while it is still empty, so field 26 also defaults to an empty string, and reading field
        // 25 later leaves text26 unchanged.
        String text31 = "";
        String text25 = "";
        String text26 = text25;
        String text27 = null;
        // Fields 9 and 16 default to true when absent, unlike the other booleans, which default to
        // false.
        boolean flag9 = true;
        boolean flag16 = true;
        boolean flag10 = false;
        int intValue15 = 0;
        boolean flag28 = false;
        boolean flag18 = false;
        int intValue32 = 0;
        long longValue6 = 0;
        long longValue7 = 0;
        long longValue13 = 0;
        long longValue14 = 0;
        long longValue22 = 0;
        long longValue29 = 0;
        long longValue34 = 0;
        // Field 11 defaults to -2147483648, the value of Integer.MIN_VALUE widened to long, rather
        // than 0; field 30 just below defaults to 100.
        long longValue11 = -2147483648L;
        int intValue30 = 100;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id, so a
            // header of 0x00080002 selects case 2. Several labels are char literals: '\b' is 8,
            // '\t' 9, '\n' 10, '\f' 12, '\r' 13, ' ' 32 and '\"' 34.
            switch ((char) header) {
                case 2:
                    appId = SafeParcelReader.c(parcel, header);
                    break;
                case 3:
                    text3 = SafeParcelReader.c(parcel, header);
                    break;
                case 4:
                    text4 = SafeParcelReader.c(parcel, header);
                    break;
                case 5:
                    text5 = SafeParcelReader.c(parcel, header);
                    break;
                case 6:
                    longValue6 = SafeParcelReader.i(parcel, header);
                    break;
                case 7:
                    longValue7 = SafeParcelReader.i(parcel, header);
                    break;
                case '\b':
                    text8 = SafeParcelReader.c(parcel, header);
                    break;
                case '\t':
                    flag9 = SafeParcelReader.f(parcel, header);
                    break;
                case '\n':
                    flag10 = SafeParcelReader.f(parcel, header);
                    break;
                case 11:
                    longValue11 = SafeParcelReader.i(parcel, header);
                    break;
                case '\f':
                    text12 = SafeParcelReader.c(parcel, header);
                    break;
                case '\r':
                    longValue13 = SafeParcelReader.i(parcel, header);
                    break;
                case 14:
                    longValue14 = SafeParcelReader.i(parcel, header);
                    break;
                case 15:
                    intValue15 = SafeParcelReader.h(parcel, header);
                    break;
                case 16:
                    flag16 = SafeParcelReader.f(parcel, header);
                    break;
                case 18:
                    flag18 = SafeParcelReader.f(parcel, header);
                    break;
                case 19:
                    text19 = SafeParcelReader.c(parcel, header);
                    break;
                case 21:
                    // Field 21 is a nullable Boolean. A size of zero leaves it null; otherwise,
                    // after the SafeParcelReader.m call, one int is read and any nonzero value
                    // becomes true, so 2 gives true and 0 gives false.
                    int size = SafeParcelReader.j(parcel, header);
                    if (size == 0) {
                        flag21 = null;
                        break;
                    } else {
                        SafeParcelReader.m(parcel, size, 4);
                        flag21 = Boolean.valueOf(parcel.readInt() != 0);
                        break;
                    }
                case 22:
                    longValue22 = SafeParcelReader.i(parcel, header);
                    break;
                case 23:
                    int listSize = SafeParcelReader.j(parcel, header);
                    // The position after the size is saved so that, once the list is built, the
                    // cursor is set to exactly that position plus listSize. With listSize 40 read
                    // at position 100, reading resumes at 140 whatever createStringArrayList
                    // consumed.
                    int dataPosition = parcel.dataPosition();
                    if (listSize == 0) {
                        list23 = null;
                        break;
                    } else {
                        ArrayList<String> strings = parcel.createStringArrayList();
                        list23 = strings;
                        parcel.setDataPosition(dataPosition + listSize);
                        break;
                    }
                case 24:
                    text24 = SafeParcelReader.c(parcel, header);
                    break;
                case 25:
                    text25 = SafeParcelReader.c(parcel, header);
                    break;
                case 26:
                    text26 = SafeParcelReader.c(parcel, header);
                    break;
                case 27:
                    text27 = SafeParcelReader.c(parcel, header);
                    break;
                case 28:
                    flag28 = SafeParcelReader.f(parcel, header);
                    break;
                case 29:
                    longValue29 = SafeParcelReader.i(parcel, header);
                    break;
                case 30:
                    intValue30 = SafeParcelReader.h(parcel, header);
                    break;
                case 31:
                    text31 = SafeParcelReader.c(parcel, header);
                    break;
                case ' ':
                    intValue32 = SafeParcelReader.h(parcel, header);
                    break;
                case '\"':
                    longValue34 = SafeParcelReader.i(parcel, header);
                    break;
                // Ids without a case, such as 1, 17, 20 and 33, are passed to SafeParcelReader.k
                // with their header instead of being stored.
                default:
                    SafeParcelReader.k(parcel, header);
                    break;
            }
        }
        SafeParcelReader.e(parcel, end);
        // Arguments go in ascending field-id order, and that order must match the AppMetadata
        // constructor's parameter order; ids that have no case get no argument.
        return new AppMetadata(appId, text3, text4, text5, longValue6, longValue7, text8,
            flag9, flag10, longValue11, text12, longValue13, longValue14, intValue15, flag16, flag18, text19, flag21,
            longValue22, list23, text24, text25, text26, text27, flag28, longValue29,
            intValue30, text31, intValue32, longValue34);
    }

    @Override 
    public final Object[] newArray(int size) {
        return new AppMetadata[size];
    }
}
