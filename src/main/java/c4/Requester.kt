/*
 * Fetches urls through HttpURLConnection on a new thread for each uncached call. Each successful
 * body is kept in an in-memory map keyed by url, together with its elapsedRealtime timestamp, and
 * a fresh enough entry skips the network. Callers reach the single shared object through
 * instance(), and every answer or failure, cached or not, is posted to the main looper.
 */
package c4

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import d4.CacheConfig
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Runs each request on a background thread and hands its answer to the main thread. */
class Requester private constructor() {
    interface ResponseListener {
        fun onResponse(body: String)
        fun onFailure(error: Exception)
    }

    private val cache = HashMap<String, Pair<Long, String>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The app asks with method 0, GET, only; so [body] is never sent. */
    fun request(method: Int, url: String, body: String?, handler: ResponseListener, tag: String, cacheConfig: CacheConfig) {
        val cached = synchronized(cache) { cache[url] }
        // With seconds = 60, an entry stored 59,999 ms ago is reused and one stored 60,000 ms ago
        // is fetched again; seconds of 0 or less never reuses.
        if (cached != null && SystemClock.elapsedRealtime() - cached.first < cacheConfig.seconds * 1000L) {
            mainHandler.post { handler.onResponse(cached.second) }
            return
        }
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                if (connection.responseCode !in 200..299)
                    throw IOException("HTTP ${connection.responseCode} from $url")
                val text = connection.inputStream.bufferedReader().use { it.readText() }
                synchronized(cache) { cache[url] = SystemClock.elapsedRealtime() to text }
                mainHandler.post { handler.onResponse(text) }
            } catch (e: Exception) {
                Log.e(tag, "request: $url", e)
                mainHandler.post { handler.onFailure(e) }
            }
        }.start()
    }

    companion object {
        private val instance = Requester()
        fun instance() = instance
    }
}
