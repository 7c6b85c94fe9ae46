package koin

import android.content.ComponentCallbacks
import core.DiContainer
import core.PlatformServices
import scope.DependencyScope

/** The container the app started. */
fun ComponentCallbacks.getKoin(): DiContainer =
    PlatformServices.activeRegistry ?: throw IllegalStateException("KoinApplication has not been started")

/** The binding of type T. */
inline fun <reified T : Any> DependencyScope.get(): T = get(T::class.java)
