/*
 * Decides whether one callable member may override another; AlwaysOverridable answers true for
 * every pair without inspecting either descriptor.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

public interface OverrideChecker {

    public object AlwaysOverridable : OverrideChecker {
        public override fun isOverridable(what: CallableMemberDescriptor, from: CallableMemberDescriptor): Boolean = true
    }


    public fun isOverridable(what: CallableMemberDescriptor, from: CallableMemberDescriptor): Boolean
}
