/*
 * Suspends while the host's client registers the given attribution source URI.
 */
package app.measurement

import android.net.Uri

internal suspend fun MeasurementHost.registerSource(
    attributionSource: Uri
) {
    client.registerUri(
        attributionSource
    )
}
