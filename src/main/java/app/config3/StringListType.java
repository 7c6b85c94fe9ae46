package app.config3;

import java.util.ArrayList;

import q6.a_2;

/**
 * Empty subclass whose only content is ArrayList<String> as the type argument to a_2; its b field
 * is read when parsing.
 */
public final class StringListType extends a_2<ArrayList<String>> {
}
