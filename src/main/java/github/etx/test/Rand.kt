/*
 * Supplies random values for tests; each getter computes a new value on every read, and the
 * date-time getters offset the current clock by a random span built from int_.
 */
package github.etx.test

import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.util.Random
import java.util.UUID

object Rand {

    val int: Int
        get() = int_(0, 100)

    /**
     * Inclusive on both ends: int_(0, 100) calls nextInt(101) and returns 0..100; if max - min + 1
     * is not positive, even through overflow, nextInt throws.
     */
    fun int_(min: Int, max: Int): Int {
        return min + Random().nextInt((max - min) + 1)
    }

    val long: Long
        get() {
            return Random().nextLong()
        }

    val double: Double
        get() {
            return Random().nextDouble()
        }

    val float: Float
        get() {
            return Random().nextFloat()
        }

    val str: String
        get() {
            // Removing the hyphens leaves 32 hex digits.
            val uuid: UUID = UUID.randomUUID()
            return uuid.toString().replace("-", "")
        }

    val bool: Boolean
        get() {
            return Random().nextBoolean()
        }

    val time: OffsetTime
        get() = OffsetTime.now().plus(timeDuration())

    val nDate: OffsetDateTime
        get() = OffsetDateTime.now().minus(datetimeDuration())

    val pDate: OffsetDateTime
        get() = OffsetDateTime.now().plus(datetimeDuration())

    val nInstant : Instant
        get() = Instant.now().minus(datetimeDuration())

    val pInstant: Instant
        get() = Instant.now().plus(datetimeDuration())

    private fun timeDuration(): Duration {
        // Each part starts at 1, so the span runs from 1h1m1s to 23h59m59s.
        return Duration.ofHours(int_(1,23).toLong()).plus(Duration.ofMinutes(int_(1,59).toLong())).plus(Duration.ofSeconds(int_(1,59).toLong()))
    }

    private fun datetimeDuration(): Duration {
        // Adding 1 to 7 days gives spans of 1d1h1m1s up to 7d23h59m59s.
        return Duration.ofDays(int_(1,7).toLong()).plus(Rand.timeDuration())
    }
}
