/*
 * Indexes a Java class's members by name, keeping only those that pass memberFilter. Methods
 * become functions, minus the public toString, hashCode and equals(Object) declarations; Java
 * fields become properties and record components become fields. The lookup maps are built once at
 * construction, while functionNames and propertyNames filter jClass again on every access.
 */
package app.scope

import org.jetbrains.kotlin.descriptors.Visibilities
import org.jetbrains.kotlin.load.java.structure.JavaClass
import org.jetbrains.kotlin.load.java.structure.JavaClassifierType
import org.jetbrains.kotlin.load.java.structure.JavaField
import org.jetbrains.kotlin.load.java.structure.JavaMember
import org.jetbrains.kotlin.load.java.structure.JavaMethod
import org.jetbrains.kotlin.load.java.structure.JavaRecordComponent
import org.jetbrains.kotlin.load.java.structure.classId
import org.jetbrains.kotlin.name.Name

class LazyClassMemberScope(
    private val jClass: JavaClass,
    private val memberFilter: (JavaMember) -> Boolean,
) : MemberScope {
    private val functionsByName = jClass.methods.asSequence()
        .filter { memberFilter(it) && !isObjectMethod(it) }
        .groupBy { it.name }
    /**
     * If two fields share a name, associateBy keeps the last one.
     */
    private val propertiesByName = jClass.fields.asSequence().filter(memberFilter).associateBy { it.name }
    private val fieldsByName = jClass.recordComponents.filter(memberFilter).associateBy { it.name }

    /**
     * Only the exact Object signatures are matched: toString(int), equals(String) or any
     * non-public one stay in.
     */
    private fun isObjectMethod(it: JavaMethod): Boolean =
        it.visibility == Visibilities.Public && when (it.name.asString()) {
            "toString", "hashCode" -> it.valueParameters.isEmpty()
            "equals" ->
                (it.valueParameters.singleOrNull()?.type as? JavaClassifierType)?.classifier?.let { klass->
                    (klass as? JavaClass)?.classId?.asString() == "java/lang/Object"
                } == true
            else -> false
        }

    /**
     * LinkedHashSet keeps first-seen order and lists an overloaded name once.
     */
    override val functionNames: Set<Name> get() = jClass.methods.asSequence().filter {
        memberFilter(it) && !isObjectMethod(it)
    }.mapTo(LinkedHashSet()) { it.name }

    override fun getField(name: Name): JavaRecordComponent? =
        fieldsByName[name]

    override val fieldNames: Set<Name> get() = fieldsByName.keys

    override val propertyNames: Set<Name> get() = jClass.fields.asSequence().filter { memberFilter(it) }.mapTo(LinkedHashSet()) { it.name }

    override fun getProperty(name: Name): JavaField? =
        propertiesByName[name]

    override fun getFunctions(name: Name): Collection<JavaMethod> = functionsByName[name] ?: emptyList()
}
