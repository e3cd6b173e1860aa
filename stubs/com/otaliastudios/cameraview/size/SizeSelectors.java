/*
 * Stand-in for CameraView's SizeSelectors: a size no larger than an area, a size passing a
 * filter, and both rules together.
 */
package com.otaliastudios.cameraview.size;

import java.util.ArrayList;
import java.util.List;

public class SizeSelectors {

    /** A rule for one size. */
    public interface Filter {
        boolean accepts(Size size);
    }

    /** Sizes whose pixel count is at most the given area. */
    public static SizeSelector maxArea(int area) {
        return withFilter(size -> size.getWidth() * size.getHeight() <= area);
    }

    /** Sizes the filter accepts. */
    public static SizeSelector withFilter(Filter filter) {
        return source -> {
            List<Size> sizes = new ArrayList<>();
            for (Size size : source) if (filter.accepts(size)) sizes.add(size);
            return sizes;
        };
    }

    /** Sizes that every selector accepts. */
    public static SizeSelector and(SizeSelector... selectors) {
        return source -> {
            List<Size> sizes = source;
            for (SizeSelector selector : selectors) sizes = selector.select(sizes);
            return sizes;
        };
    }
}
