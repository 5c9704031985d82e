package com.fenrotro.data

/**
 * Error and Value fix the other side to Nothing, so with out variance either case fits any Either.
 */
sealed class Either<out E, out V> {
    data class Error<E>(val error: E): Either<E, Nothing>()
    data class Value<V>(val value: V): Either<Nothing, V>()
}
