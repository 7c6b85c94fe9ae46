package o3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Orders items by the key its selector gives (kotlin compareBy). */
public final class SelectorComparator implements Comparator<Object> {
    public final Function1<Object, Comparable<?>> selector;

    public SelectorComparator(Function1 selector, int kind) {
        this.selector = selector;
    }

    @Override
    public int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(selector.invoke(first), selector.invoke(second));
    }
}
