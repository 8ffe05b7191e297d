package fenbetro.`fun`.xm

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import fenbetro.`fun`.xm.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** Each of the 32 fenbetro activities that the manifest declares starts from its entry and shows its layout. */
@RunWith(AppTestRunner::class)
class FenbetroActivitiesTest {
    @Test
    fun eachActivityShowsItsLayout() {
        AppStart.agree() // the user has agreed to the privacy dialog on the first start
        val app = RuntimeEnvironment.getApplication()
        val names = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities
            .map { it.name }
            .filter { it.matches(Regex("fenbetro\\.fun\\.xm\\.(injectionAbreastu20|invertAristocraticj9|kidneyLegendyb50|laymanCensusq16)\\..*")) }
        // The count of 32 guards the filter: a renamed package or a dropped activity changes it.
        assertEquals(32, names.size)
        for (name in names) {
            val intent = Intent().setComponent(ComponentName(app, name))
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // Exactly one child under content means a layout was set; the class name labels any
            // failure.
            assertEquals(name, 1, content.childCount)
        }
    }
}
