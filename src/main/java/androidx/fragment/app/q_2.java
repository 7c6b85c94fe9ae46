package androidx.fragment.app;

import android.os.Parcel;

/** R8-merged runtime exceptions (startup's StartupException, SafeParcelReader's ParseException...). */
public class q_2 extends RuntimeException {
    public q_2(String message) {
        super(message);
    }

    public q_2(Throwable cause) {
        super(cause);
    }

    public q_2(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
