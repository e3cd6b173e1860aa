/*
 * Implements MethodMarker as a plain object, shared through INSTANCE, so the marker can be
 * supplied without reading it from a method.
 */
package annotations;

import java.lang.annotation.Annotation;

public final class MethodMarkerImpl implements MethodMarker {
    public static final MethodMarker INSTANCE = new MethodMarkerImpl();

    public Class<? extends Annotation> annotationType() {
        return MethodMarker.class;
    }

    /**
     * With no members, any MethodMarker counts as equal and the hash is 0.
     */
    public boolean equals(Object o) {
        return o instanceof MethodMarker;
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@");
        sb.append(MethodMarker.class.getName());
        sb.append("(");
        sb.append(")");
        return sb.toString();
    }
}
