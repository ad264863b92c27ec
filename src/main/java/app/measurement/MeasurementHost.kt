package app.measurement

import adservices.MeasurementClient

/**
 * Receives registerApp, registerClick and registerSource, and holds the measurement client that
 * they call.
 */
class MeasurementHost(val client: MeasurementClient)
