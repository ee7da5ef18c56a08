/*
 * Merges collections and filters member scopes, returning an existing instance unchanged whenever
 * the other side adds nothing.
 */
package app.util5

import collection.SimpleList
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/** 合并两个集合；接收者已是 LinkedHashSet 时直接在其上追加。 */
fun <T> Collection<T>?.concat(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return this
    if (this == null) return collection
    // A LinkedHashSet receiver is mutated in place, so holders of it see the additions; any other
    // receiver is copied into a new set first.
    if (this is LinkedHashSet) {
        this.addAll(collection)
        return this
    }
    val set = LinkedHashSet(this)
    set.addAll(collection)
    return set
}

/** 过滤掉为 null 或为空作用域的元素。 */
fun nonEmptyScopes(scopes: Iterable<MemberScope?>): SimpleList<MemberScope> = SimpleList<MemberScope>().apply {
    for (memberScope in scopes) {
        if (memberScope != null && memberScope != MemberScope.Empty.INSTANCE) {
            add(memberScope)
        }
    }
}
