package util

import android.content.Context

/** The text of a bundled asset file. */
fun Context.loadJson(name: String): String = assets.open(name).bufferedReader().use { it.readText() }
