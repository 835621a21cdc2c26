/*
 * Defines name-based lookup of a Java class's methods, record components and fields, giving the
 * set of known names or the members for one name. EmptyMemberScope answers every query with an
 * empty set, an empty list or null.
 */
package app.scope

import org.jetbrains.kotlin.load.java.structure.JavaField
import org.jetbrains.kotlin.load.java.structure.JavaMethod
import org.jetbrains.kotlin.load.java.structure.JavaRecordComponent
import org.jetbrains.kotlin.name.Name

interface MemberScope {
    object EmptyMemberScope : MemberScope {
        override val functionNames: Set<Name> get() = emptySet()
        override val fieldNames: Set<Name> get() = emptySet()
        override val propertyNames: Set<Name> get() = emptySet()

        override fun getFunctions(name: Name): Collection<JavaMethod> = emptyList()
        override fun getField(name: Name): JavaRecordComponent? = null
        override fun getProperty(name: Name): JavaField? = null
    }

    fun getFunctions(name: Name): Collection<JavaMethod>

    val functionNames: Set<Name>

    fun getField(name: Name): JavaRecordComponent?

    val fieldNames: Set<Name>

    val propertyNames: Set<Name>

    fun getProperty(name: Name): JavaField?
}
