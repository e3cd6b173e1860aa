package androidx.databinding;

/**
 * The data-binding compiler writes this interface into each app; the runtime does not ship it.
 * No binding adapters are declared, so it has no members.
 */
public interface DataBindingComponent {
}
