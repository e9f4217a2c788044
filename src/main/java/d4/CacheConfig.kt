package d4

/** A successful answer for the same url is reused for this many seconds. */
class CacheConfig(val seconds: Int)
