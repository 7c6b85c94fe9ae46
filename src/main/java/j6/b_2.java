package j6;

import java.util.Set;

/** Stands in for Firebase's DefaultUserAgentPublisher: the library versions it reports. */
public final class b_2 {
    public final Set versions;
    public final c_2 registrar;

    public b_2(Set versions, c_2 registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
