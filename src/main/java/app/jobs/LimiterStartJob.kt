package app.jobs

import android.content.Context
import android.content.Intent
import app.repo.LimiterRepository
import com.quatanix.presenter.services.LimiterAndroidService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Starts the connection limiter's service when the limiter is on. */
class LimiterStartJob(private val repo: LimiterRepository, private val context: Context) {
    suspend fun run() {
        // The enabled check runs on the IO dispatcher; the service starts back on the caller's
        // context.
        if (withContext(Dispatchers.IO) { repo.isEnabled() }) {
            context.startService(Intent(context, LimiterAndroidService::class.java))
        }
    }
}
