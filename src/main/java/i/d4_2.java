package i;

import com.google.firebase.components.ComponentContainer;

import java.util.Set;

/** Firebase's ComponentContainer; l is setOf. */
public interface d4_2 extends ComponentContainer {
    default Set l(Class type) {
        return setOf(type);
    }
}
