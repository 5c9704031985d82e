/*
 * Holds either an error or a value. either() runs a block and wraps any thrown Exception as Error,
 * while value() and wrong() build each side directly. mapError, mapValue and fold act only on the
 * matching side and pass the other through unchanged.
 */
package com.fenrotro.data

sealed class Either<out E, out V> {
    data class Error<E>(val error: E): Either<E, Nothing>()
    data class Value<V>(val value: V): Either<Nothing, V>()
}

fun <V> either(data: () -> V) : Either<Exception, V> {
    return try {
        value(data())
    }
    catch (e: Exception) {
        wrong(e)
    }
}

fun <V> value(value: V): Either<Nothing, V> = Either.Value(value)
fun <E> wrong(error: E): Either<E, Nothing> = Either.Error(error)

inline fun <E1, E2, V> Either<E1, V>.mapError(f: (error: E1) -> E2): Either<E2, V> =
    when (this) {
        is Either.Error -> Either.Error(f(error))
        is Either.Value -> this
    }

inline fun <E, V1, V2> Either<E, V1>.mapValue(f: (value: V1) -> V2): Either<E, V2> =
    when (this) {
        is Either.Error -> this
        is Either.Value -> Either.Value(f(value))
    }

inline fun <E, V, A> Either<E, V>.fold(e: (E) -> A, v: (V) -> A): A =
    when (this) {
        is Either.Error -> e(error)
        is Either.Value -> v(value)
    }
