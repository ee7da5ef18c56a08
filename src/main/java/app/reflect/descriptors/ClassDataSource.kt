/*
 * Declares lookups for class descriptors: the nested classes of a package, a check for a function
 * by name, and a class found by its id.
 */
package app.reflect.descriptors

import descriptor.ClassDescriptor
import util.ClassId
import util.FqName
import util.Name

/**
 * A [ClassDescriptor] provider.
 */
interface ClassDataSource {

    fun getNestedClasses(packageName: FqName): Collection<ClassDescriptor>

    fun hasFunction(packageName: FqName, name: Name): Boolean

    fun getClassDescriptor(classId: ClassId): ClassDescriptor?
}
