/*
 * Paints the Snackbar's background and returns it, so calls can be chained.
 */
package com.fenrotro.munitic_frailes_android.setup.extension

import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

fun Snackbar.withColor(@ColorInt colorInt: Int): Snackbar {
    this.view.setBackgroundColor(colorInt)
    return this
}
