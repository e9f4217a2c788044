package co.pelnovia

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Runs the main looper until the condition holds, while background threads do their part. */
fun waitFor(condition: () -> Boolean) {
    // This is ten seconds of wall-clock time, not looper time. On timeout, check throws
    // IllegalStateException.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Sleeps in real time so background threads can work, then idles 10 ms of looper time for
        // what they posted.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
    }
}

/**
 * A config server on a free local port, which the app is pointed at; it records each path asked
 * and answers once [gate] opens.
 */
class TestServer(var status: Int = 200, var answer: String = "") {
    val paths = ArrayList<String>()
    var gate = CountDownLatch(0)
    /**
     * Port 0 picks a free port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            synchronized(paths) { paths.add(exchange.requestURI.rawPath) }
            // A closed gate holds each request so that a test can check the waiting state. The
            // default count of 0 answers at once.
            gate.await()
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    /**
     * Creating a server points the app at it through app.serverUrl.
     */
    val url = "http://127.0.0.1:${server.address.port}".also { System.setProperty("app.serverUrl", it) }

    fun stop() = server.stop(0)
}
