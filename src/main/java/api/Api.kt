package api

import com.melvonex.runuser.entity.jsonadapter.BigDecimalAdapter
import com.melvonex.runuser.entity.jsonadapter.LocalDateTimeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The client of the app's server. */
class Api private constructor() {
    companion object {
        @JvmField
        val moshi: Moshi = Moshi.Builder()
            .add(BigDecimalAdapter)
            .add(LocalDateTimeAdapter)
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }
}
