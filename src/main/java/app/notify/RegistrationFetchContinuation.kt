package app.notify

import client.ApiClients

/**
 * Suspends until the registration id submission call returns its result.
 */
suspend fun fetchRegistration(registrationId: String) =
        ApiClients.get().service.submitRegistrationId(registrationId)
