package p3

object AppConfig {
    const val tag = "pelnovia_"
    /** The config server; the system property app.serverUrl points it elsewhere. */
    val serverUrl: String
        get() = System.getProperty("app.serverUrl", "http://127.0.0.1:8080")
    const val showWorld = true
}
