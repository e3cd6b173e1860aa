package ranges;

/**
 * A closed range of ints, shown as "first..last", e.g. "2..36".
 */
public class IntBounds extends Progression {

    public IntBounds(int first, int last) {
        super(first, last);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
