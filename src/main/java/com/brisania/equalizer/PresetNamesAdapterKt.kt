@file:JvmName("PresetNamesAdapterKt")

package com.brisania.equalizer

import java.util.regex.Pattern

private const val singleQuote = "'"
private const val doubleQuote = "\""
/**
 * Any one of these punctuation characters makes a name invalid, and so does any digit.
 */
private val special =
    Pattern.compile("[!@#$%&*()_+=|<>?{}/;:.,'\"\\[\\]~-]")

private val digits = Pattern.compile("[0-9]")

// Surrogate halves and other symbols catch emoji
fun String.hasSpecialOrDigits(): Boolean =
    special.matcher(this).find() || digits.matcher(this).find()
            || this.toCharArray().any { c ->
        Character.getType(c) == Character.SURROGATE.toInt() || Character.getType(c) == Character.OTHER_SYMBOL.toInt()
    }
