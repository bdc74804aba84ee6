/*
 * Draws from Kotlin's default Random; nextInt throws IllegalArgumentException for n of zero or
 * less, and n = 6 yields one of 0 to 5.
 */
package util

import kotlin.random.Random

/** The app's one source of random numbers: a uniform int in [0, n). */
object RandomUtil {
    @JvmStatic
    fun nextInt(n: Int): Int = Random.nextInt(n)
}
