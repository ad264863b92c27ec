/*
 * Suspends until the host's client finishes registering, then returns that call's result
 * unchanged.
 */
package app.measurement

internal suspend fun MeasurementHost.registerApp(): Any? {
    return client.register()
}
