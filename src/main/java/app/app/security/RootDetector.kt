/*
 * Checks for root in two ways: it looks up package names through the package manager, and it
 * probes each directory from RootPaths for a file with the given name.
 */
package app.app.security

import android.content.Context
import android.content.pm.PackageManager
import app.app.measurement.RootPaths
import java.io.File

/** Installed-package and binary checks of the splash's root detection. */
class RootDetector(private val context: Context) {
    /** True when any of the packages is installed. */
    fun containsAny(packages: List<String>): Boolean = packages.any {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // any stops at the first package found.
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        /** True when a file of that name exists in one of the root binary directories. */
        fun hasBinary(name: String): Boolean =
            RootPaths.rootBinaryPrefixes().any { File(it + name).exists() }
    }
}
