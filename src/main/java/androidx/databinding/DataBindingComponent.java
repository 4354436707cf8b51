package androidx.databinding;

/**
 * The component the data-binding generator writes; these layouts use no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
