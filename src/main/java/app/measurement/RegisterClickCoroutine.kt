/*
 * Suspends while the host's client registers a click from the given URL and input event.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent

internal suspend fun MeasurementHost.registerClick(
    attributionUrl: Uri,
    inputEvent: InputEvent
) {
    client.registerInput(
        attributionUrl, inputEvent
    )
}
