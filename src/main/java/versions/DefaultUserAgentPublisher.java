package versions;

import java.util.Set;

/** Stands in for Firebase's DefaultUserAgentPublisher: the library versions it reports. */
public final class DefaultUserAgentPublisher {
    public final Set versions;
    public final GlobalLibraryVersionRegistrar registrar;

    /**
     * The given set is held as is, not copied, so later changes to it show here.
     */
    public DefaultUserAgentPublisher(Set versions, GlobalLibraryVersionRegistrar registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
