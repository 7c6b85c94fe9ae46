package r5;

import i.d4_2;

/** Stands in for Firebase's ComponentFactory. */
public interface f_2 {
    Object c(d4_2 components);
}
