package e4;

import n4.a_2;

import p2.c_2;

/** Stands in for datatransport's TransportContext: backend name, extras and priority. */
public final class i_2 {
    public final String backendName;
    public final byte[] extras;
    public final a_2.Priority priority;

    public i_2(String backendName, byte[] extras, a_2.Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static c_2 a() {
        c_2 builder = new c_2();
        builder.o(a_2.Priority.DEFAULT);
        return builder;
    }
}
