package androidx.databinding;

/** The binding component of the app's bindings: they use no instance adapters. */
public interface DataBindingComponent {
}
