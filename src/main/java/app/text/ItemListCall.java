package app.text;

import app.mapping.TextItem;

import java.util.ArrayList;

/**
 * Only fixes the type argument to an ArrayList of TextItem; it adds no members.
 */
public final class ItemListCall extends q6.a_2<ArrayList<TextItem>> {
}
