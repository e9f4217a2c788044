package p3

import android.util.Log
import android.view.View
import c4.Requester
import co.pelnovia.WelcomeActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * Stores what the config server answered; an answer that is not its JSON, or a failed request,
 * stores nothing. Either way the loading bar hides and the welcome screen moves one step on.
 */
class ResponseHandler(private val activity: WelcomeActivity) : Requester.ResponseListener {
    override fun onResponse(body: String) {
        try {
            val json = JSONObject(body)
            val cacheTime = json.getInt("cacheTime")
            val appId = json.getString("appId")
            val rewardId = json.getString("rewardId")
            val configs = json.getJSONArray("configs")
            // All four fields are read before anything is stored, so if one is missing none of
            // them is stored.
            KeyValueStore.instance()?.apply {
                encode("serverCacheTime", cacheTime)
                encode("appId", appId)
                encode("rewardId", rewardId)
                // configs is stored as JSON array text, the form ConfigStore parses back.
                encode("configs", configs.toString())
            }
        } catch (e: JSONException) {
            Log.e(activity.welcomeTag, "ResponseHandler: not the server's answer", e)
        }
        done()
    }

    override fun onFailure(error: Exception) = done()

    private fun done() {
        // Requester delivers answers on the main thread, so touching views here is allowed.
        activity.loadingBar?.visibility = View.GONE
        activity.advanceProgress("ResponseHandler")
    }
}
