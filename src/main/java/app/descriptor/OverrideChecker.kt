package app.descriptor

import VvUuuuvU.vVvvVVvvv_2

public interface OverrideChecker {

    public object AlwaysOverridable : OverrideChecker {
        /**
         * Returns true for every pair, so no override is ever rejected.
         */
        public override fun isOverridable(what: vVvvVVvvv_2, from: vVvvVVvvv_2): Boolean = true
    }


    public fun isOverridable(what: vVvvVVvvv_2, from: vVvvVVvvv_2): Boolean
}
