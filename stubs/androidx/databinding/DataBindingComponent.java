// Stand-in for the androidx data-binding runtime (the data-binding AARs are not served here):
// written from this app's callers, with only the members they use.
package androidx.databinding;

/**
 * Carries the binding adapters a layout uses; this app's layouts use none, so bindings get null.
 */
public interface DataBindingComponent {
}
