/*
 * A single shared instance that returns the package name of whatever Context it is given.
 */
package app.client.core.main.info

import android.content.Context

/** The app's own package facts. */
class PackageInfoHelper private constructor() {

    fun getPackageName(context: Context): String = context.packageName

    companion object {
        private val instance = PackageInfoHelper()

        fun getInstance(): PackageInfoHelper = instance
    }
}
