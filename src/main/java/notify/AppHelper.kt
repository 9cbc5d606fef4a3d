package notify

import android.app.Application

/** Made at start; it keeps the application. */
class AppHelper(val application: Application)
