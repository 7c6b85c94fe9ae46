package app.config;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Empty subclass whose only content is ArrayList<String> as the type argument to TypeToken; its type
 * is read when parsing.
 */
public final class StringListType extends TypeToken<ArrayList<String>> {
}
