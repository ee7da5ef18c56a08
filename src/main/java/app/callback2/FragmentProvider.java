/*
 * Supplies a DialogFragment to callers on request, without naming its class.
 */
package app.callback2;

public interface FragmentProvider {
    androidx.fragment.app.DialogFragment getFragment();
}
