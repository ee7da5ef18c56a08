package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for the app. The app has no
 * instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
