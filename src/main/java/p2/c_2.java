package p2;

import e4.i_2;

import n4.a_2;

/** Stands in for TransportContext.Builder: n sets the backend name, o the priority, i holds the extras. */
public final class c_2 {
    public String backendName;
    public a_2.Priority priority;
    public byte[] i;

    public c_2 n(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public c_2 o(a_2.Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public i_2 e() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new i_2(backendName, i, priority);
    }
}
