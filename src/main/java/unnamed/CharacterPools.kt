package unnamed

import kotlin.random.Random

/**
 * Character pools for generated ids.
 */
object CharacterPools {
    /** The letters a-z, A-Z and the digits 0-9. */
    @JvmStatic
    fun alphanumericChars(): List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    /** One character drawn at random from [pool] for each element of [range], joined. */
    @JvmStatic
    fun randomString(pool: List<Char>, range: IntRange): String =
        range.map { pool.random(Random.Default) }.joinToString("")
}
