/*
 * Declares per-class member queries for nested class names, supertypes, constructors and functions
 * with a given name, plus a default implementation that answers each query with
 * ListGuards.empty().
 */
package app.reflect.descriptors

import app.common.wrapper.SuperType
import app.util.collections.ListGuards
import descriptor.ClassDescriptor
import descriptor.ConstructorDescriptorHolder
import kotlin.reflect.jvm.internal.impl.descriptors.vUvVVvuv_2
import util.Name

interface ClassMemberProvider {

    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>

    fun getSupertypeNames(classDescriptor: ClassDescriptor): Collection<SuperType>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptorHolder>

    /**
     * Functions are requested by one name at a time, not as a full member list.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<vUvVVvuv_2>

    /** Returns an empty collection for every query. */
    object EmptyMemberProvider : ClassMemberProvider {
        // The descriptor argument is ignored by all four methods, so this object can stand in
        // where a class adds no members.
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = ListGuards.empty()
        override fun getSupertypeNames(classDescriptor: ClassDescriptor): Collection<SuperType> = ListGuards.empty()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptorHolder> = ListGuards.empty()
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<vUvVVvuv_2> = ListGuards.empty()
    }
}
