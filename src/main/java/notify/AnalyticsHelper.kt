package notify

import android.app.Application

/** Made once the agreement is accepted, with the analytics set-up; it keeps the application. */
class AnalyticsHelper(val application: Application)
