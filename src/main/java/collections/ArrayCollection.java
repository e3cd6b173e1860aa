package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only collection view of an array. A varargs array of exact type Object[] is handed out
 * by toArray as is; any other array is copied into a new Object[].
 */
public class ArrayCollection<T> extends AbstractCollection<T> {
    private final T[] values;
    private final boolean isVarargs;

    /**
     * The array is kept, not copied, so later writes to it show through this view.
     */
    public ArrayCollection(T[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator<T> iterator() {
        // The iterator's remove throws UnsupportedOperationException, as add does, so the view
        // stays read-only.
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        // Only here is the backing array itself returned, and a caller's writes to it change this
        // collection.
        if (isVarargs && values.getClass() == Object[].class) {
            return values;
        }
        // The copy is typed Object[], so a String[] source still gives an array that takes any
        // element.
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
