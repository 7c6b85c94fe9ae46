package r5;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Stands in for Firebase's ComponentRegistrarProcessor. */
public interface e_2 {
    List b(ComponentRegistrar registrar);
}
