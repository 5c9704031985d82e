/*
 * Serves the app's logo as a JPEG from a local HTTP server. It then checks that loadImage puts it
 * into an ImageView.
 */
package com.fenrotro.munitic_frailes_android

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.fenrotro.munitic_frailes_android.setup.extension.loadImage
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

class ImageLoadingTest : AppTest() {

    @Test
    fun loadsAnImageFromItsAddressIntoTheView() {
        val main = startMain()
        // the app's logo as a JPEG, whose Exif data Coil reads too
        val jpeg = ByteArrayOutputStream().also {
            BitmapFactory.decodeResource(main.resources, R.drawable.img_home_logo).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // Port 0 lets the system pick a free port, which is read back for the image address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/logo.jpg") { exchange ->
            exchange.sendResponseHeaders(200, jpeg.size.toLong())
            exchange.responseBody.use { it.write(jpeg) }
        }
        server.start()
        try {
            val view = main.findViewById<ImageView>(R.id.ivMainLogo)
            // Clearing the drawable first means idleUntil waits for the downloaded image, not the
            // one the layout already set.
            view.setImageDrawable(null)
            view.loadImage("http://127.0.0.1:${server.address.port}/logo.jpg")
            idleUntil { view.drawable != null }
            // Checks the intrinsic size of the loaded drawable, 48 by 48.
            assertEquals(48 to 48, view.drawable.intrinsicWidth to view.drawable.intrinsicHeight)
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0)
        }
    }
}
