package android.databinding;

/**
 * Component handed to the generated bindings. Every binding adapter of the app
 * (GBindingAdapter, BaseBindingAdapter) is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
