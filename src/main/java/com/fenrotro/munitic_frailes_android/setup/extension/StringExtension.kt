package com.fenrotro.munitic_frailes_android.setup.extension

import android.util.Patterns

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidPassword(): Boolean = length >= 6

/**
 * A postcode has five digits.
 */
fun String.isValidCP(): Boolean = matches(Regex("\\d{5}"))

/**
 * A phone number has nine digits.
 */
fun String.isValidPhone(): Boolean = matches(Regex("\\d{9}"))

fun String.isValidRepeatPassword(password: String): Boolean = isNotEmpty() && this == password
