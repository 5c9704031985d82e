/*
 * Parses the receiver JSON text into T with Gson, using T's reified class.
 */
package com.fenrotro.domain.extension

import com.google.gson.Gson

inline fun <reified T : Any> String.fromJson(): T {
    return Gson().fromJson(this, T::class.java)
}
