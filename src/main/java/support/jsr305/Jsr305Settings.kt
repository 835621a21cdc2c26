/*
 * Holds JSR-305 annotation report levels: a global level, an optional migration level and
 * per-annotation overrides keyed by annotation name.
 */
package support.jsr305

import org.jetbrains.kotlin.load.java.ReportLevel
import org.jetbrains.kotlin.name.FqName

data class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?,
    val userDefinedLevelForSpecificAnnotation: Map<FqName, ReportLevel> = emptyMap(),
) {
    private val allConfiguredLevels: Array<String> by lazy {
        buildList {
            add(globalLevel.description)
            migrationLevel?.let { add("under-migration:${it.description}") }
            for ((key, value) in userDefinedLevelForSpecificAnnotation) {
                add("@$key:${value.description}")
            }
        }.toTypedArray()
    }

    /**
     * A null migration level makes this false.
     */
    val allIgnore: Boolean
        get() = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE
}
