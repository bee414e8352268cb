package com.jalnovel

import android.graphics.Bitmap
import android.graphics.Canvas
import com.jalnovel.screen.HolderViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric (README: mvn test -Dtest=Start): starts App and MainActivity
 * as the manifest declares them, lets the splash run out, prints what the home screen shows and
 * writes target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val activity = startApp().get()
        idle(3000)
        val home = activity.homeBinding()
        val book = GlobalContext.get().get<HolderViewModel>()
        println("Page title: ${home.pageTitle.text}")
        println("Page number: ${home.mainPageNumber.text}")
        println("Read ${book.chaptersList.size} chapters, ${book.indexedLessons.size} pages")
        val screen = activity.window.decorView
        // The bitmap takes the decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory the test runs in.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/home.png")
        // This class has no @After method, so it stops Koin itself.
        stopKoin()
    }
}
