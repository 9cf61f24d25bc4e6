package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for an app; this app's bindings call no
 * instance adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
