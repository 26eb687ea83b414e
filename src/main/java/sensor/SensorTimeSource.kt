/*
 * Declares only a read-only offset; implementers decide how it is obtained and whether it changes.
 */
package sensor

/**
 * Gives the offset, in microseconds, that turns a sensor event's time since boot into wall-clock
 * time.
 */
interface SensorTimeSource {
    val offset: Long
}
