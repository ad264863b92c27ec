package app.measurement

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

/**
 * Receives registerApp, registerClick and registerSource, and holds the measurement client that
 * they call.
 */
class MeasurementHost(val client: MeasurementManager)
