package com.project.toko

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.jikan.JikanStandIn

/**
 * Not a test: starts the app (its launcher activity) under Robolectric against the Jikan stand-in,
 * prints the texts on screen as a semantics tree and draws the window to target/app.png. Excluded from
 * the normal test run; run it with
 *     mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RunApp {
    init {
        JikanStandIn.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun drawWindow(): Bitmap {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        return bitmap
    }

    @Test
    fun run() {
        val home = ViewModelProvider(rule.activity)[HomeScreenViewModel::class.java]
        rule.waitUntil(20_000) {
            listOf(home.topTrendingAnime, home.topAiringAnime, home.topUpcomingAnime).all { it.value.data.isNotEmpty() }
        }
        drawWindow()   // coil starts loading images only after a first draw
        Thread.sleep(2_000)
        rule.waitForIdle()
        println(rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        val bitmap = drawWindow()
        val file = File("target/app.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("App window drawn to ${file.absolutePath}")
    }
}
