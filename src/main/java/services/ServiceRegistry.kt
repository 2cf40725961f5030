package services

import app.ui.ClientUtils

/** The app's shared services. */
class ServiceRegistry {
    val clientUtils = ClientUtils()

    companion object {
        val instance = ServiceRegistry()
    }
}
