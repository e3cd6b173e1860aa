package collections;

import java.util.Collections;
import java.util.List;

/**
 * The one shared empty, unmodifiable list.
 */
public class EmptyLists {
    public static final List<Object> EMPTY = Collections.emptyList();
}
