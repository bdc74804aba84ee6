/*
 * Runs a single Robolectric test that builds the activity named by the launcher intent, checks
 * that it is MainActivity, draws its window into a PNG and prints every visible non-empty text.
 */
package com.elsalor.dicerollsns

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: starts the app as Android does (the manifest's Application, then
 * the launcher activity found by its intent), writes target/screenshots/start.png and prints the
 * texts that the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun launcherOpensTheTwoDiceScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        // Drains every posted task so the window is laid out before it is measured and drawn.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java, activity.javaClass)

        val root = activity.window.decorView
        // Native graphics mode makes this Canvas draw real pixels, sized to the laid-out window.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/start.png")
        // The path is relative to the working directory, and mkdirs creates target/screenshots if
        // it is missing.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Screen ${activity.javaClass.simpleName} (${root.width}x${root.height}), screenshot ${file.absolutePath}")
        texts.forEach { println("  text: $it") }
        assertTrue(texts.isNotEmpty())
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // An INVISIBLE or GONE view hides its whole subtree, so nothing under it is collected.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
