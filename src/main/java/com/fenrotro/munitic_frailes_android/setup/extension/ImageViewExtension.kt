/*
 * Loads an image from a URL into this ImageView through Coil's shared loader. Only a successful
 * load changes the view. The start and error callbacks do nothing, so a failed load leaves the
 * current image.
 */
package com.fenrotro.munitic_frailes_android.setup.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.target.Target

fun ImageView.loadImage(url: String) {
    val imageLoader = Coil.imageLoader(context)
    imageLoader.execute(
        LoadRequestBuilder(context)
            .data(url)
            .target(this)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {}
                override fun onSuccess(result: Drawable) { setImageDrawable(result) }
                override fun onError(error: Drawable?) {}
            }).build()
    )
}
