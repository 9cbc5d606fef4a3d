/*
 * Sends a registration id to the user API's updatePushId.
 */
package app.notify

import api.Api

suspend fun fetchRegistration(registrationId: String) =
        Api.instance.runUserApi.updatePushId(registrationId)
