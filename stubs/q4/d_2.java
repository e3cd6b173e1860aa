/*
 * Stand-in for CameraView's SizeSelectors (obfuscated name): a size no larger than an area, a
 * size passing a filter, and both rules together.
 */
package q4;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    /** A rule for one size. */
    public interface j {
        boolean a(b size);
    }

    /** Sizes whose pixel count is at most the given area. */
    public static c b(int area) {
        return h(size -> size.a * size.b <= area);
    }

    /** Sizes the filter accepts. */
    public static c h(j filter) {
        return source -> {
            List<b> sizes = new ArrayList<>();
            for (b size : source) if (filter.a(size)) sizes.add(size);
            return sizes;
        };
    }

    /** Sizes that every selector accepts. */
    public static c a(c... selectors) {
        return source -> {
            List<b> sizes = source;
            for (c selector : selectors) sizes = selector.a(sizes);
            return sizes;
        };
    }
}
