/*
 * Tells whether a value of any type is not null.
 */
package com.fenrotro.munitic_frailes_android.setup.extension

fun <T> T.isNotNull(): Boolean {
    return this != null
}
