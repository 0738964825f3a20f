/*
 * Shows a local's header with its name, address, follower count, halo image and a follow toggle,
 * and keeps that toggle in step with the follow and unfollow endpoints. setData fills the views,
 * stores the follow state and count, and wires the click listeners. A follow tap goes through
 * follow(), which calls the Retrofit endpoint chosen by the current state. On a 200 response it
 * moves the count by one and redraws the button. Any other response goes to handleErrorFollow,
 * whose dialog can call follow() again. The three private fields are shared by these callbacks,
 * and the hosting context must be an Activity of the types the casts below expect.
 */
package com.selbezo.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.selbezo.R
import com.selbezo.databinding.HeaderLocalBinding
import com.selbezo.frontend.ActivityContacto
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.responses.NewResponse
import com.selbezo.responses.ResponseSeguirLocal
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocalHeaderView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Mirrors the button state and decides which endpoint follow() calls; it changes only through
     * setFollowStatus.
     */
    private var following = false
    /**
     * Adjusted locally by one after each successful request rather than reloaded, e.g. 10 becomes
     * 11 after a follow and 9 after an unfollow.
     */
    private var followersCount: Long = 0
    /**
     * Blocks repeated taps while a request is in flight; it is set before enqueueing and cleared
     * at the start of every callback.
     */
    private var requestPending = false
    /**
     * Inflated without attaching so that init can add the root as this layout's only child.
     */
    private val binding = HeaderLocalBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Each call replaces both click listeners, so later taps use the idLocal from the latest call.
     */
    fun setData(idLocal: String, localName: String, address: String, followers: Long, hasStories: Boolean, logo: String, followingLocal: Boolean) {
        binding.txtLocalName.text = localName
        binding.txtLocalAddress.text = address
        following = followingLocal
        followersCount = followers

        binding.halo.setData(context, idLocal, logo, localName, hasStories, 60)

        binding.txtLocalFollowers.text = Html.fromHtml("${followers} Seguidores")
        updateFollowersView()

        // Besides styling, this reveals the follow button if the layout left it GONE.
        setFollowStatus(following)

        binding.btnFollow.setOnClickListener {
            follow(idLocal)
        }

        // The cast means a tap throws ClassCastException unless the view sits inside an
        // ActivityTabs.
        binding.wappHeader.setOnClickListener {
            (context as ActivityTabs).contactarWhatsappFromHeader()
        }
    }

    private fun updateFollowersView() {
        binding.txtLocalFollowers.text = Html.fromHtml("${followersCount} Seguidores")
    }

    /**
     * Sends unfollow when currently following and follow otherwise, so one button toggles both
     * ways.
     */
    private fun follow(localId: String) {
        if (requestPending) return
        requestPending = true
        if (following) {
            ApiUtils.getApiService()
                .unfollowLocal(
                    AccessUtils.getAccessToken(),
                    Utils.getTenant(),
                    localId,
                    Utils.getDeviceId(context)
                )
                .enqueue(object : Callback<ResponseSeguirLocal> {
                    override fun onResponse(call: Call<ResponseSeguirLocal>, response: Response<ResponseSeguirLocal>) {
                        requestPending = false
                        if (response.code() == 200) {
                            // The count is clamped so an unfollow at 0 stays at 0 instead of going
                            // to -1.
                            followersCount = (followersCount - 1).coerceAtLeast(0)
                            updateFollowersView()
                            setFollowStatus(false)
                        } else {
                            handleErrorFollow(response, localId)
                        }
                    }
                    override fun onFailure(call: Call<ResponseSeguirLocal>, t: Throwable) { requestPending = false }
                })
        } else {
            val deviceId = Utils.getDeviceId(context)
            ApiUtils.getApiService()
                .followLocal(
                    AccessUtils.getAccessToken(),
                    Utils.getTenant(),
                    localId,
                    deviceId,
                    null
                )
                .enqueue(object : Callback<ResponseSeguirLocal> {
                    override fun onResponse(call: Call<ResponseSeguirLocal>, response: Response<ResponseSeguirLocal>) {
                        requestPending = false
                        if (response.code() == 200) {
                            (context as Activity).runOnUiThread {
                                followersCount += 1
                                updateFollowersView()
                                setFollowStatus(true)
                                Toast.makeText(context, context.getString(R.string.story_follow_ok), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            handleErrorFollow(response, localId)
                        }
                    }

                    // On a transport failure the state is left unchanged and only a short toast is
                    // shown.
                    override fun onFailure(call: Call<ResponseSeguirLocal>, t: Throwable) {
                        requestPending = false
                        Toast.makeText(context, context.getString(R.string.story_follow_error), Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    /**
     * Reads the server's message from the JSON error body with Gson. A missing body or any parse
     * exception yields null, and that falls back to the generic subtitle string.
     */
    private fun handleErrorFollow(response: Response<ResponseSeguirLocal>, localId: String) {
        val msgFromServer = try {
            if (response.errorBody() != null) {
                val resp = Gson().fromJson(response.errorBody()!!.charStream(), NewResponse::class.java)
                if (context.getString(R.string.no_conn_error_msg_sub_title) + "\n" + resp.message != null) resp.message else ""
            } else null
        } catch (e: Exception) {
            null
        }

        val title = context.getString(R.string.error_title_default)
        val msg = msgFromServer ?: context.getString(R.string.no_conn_error_msg_sub_title)

        Utils.showErrorDialog(
            (context as AppCompatActivity).supportFragmentManager,
            true,
            title,
            msg,
            false,
            object : ErrorDialogFragment.IErrorDialogCallback {
                // Retry calls follow() again with the unchanged state, so the same endpoint is
                // tried. requestPending was already cleared in the callback, so the guard lets it
                // through.
                override fun onRetry() { follow(localId) }
                override fun onContact() {
                    context.startActivity(Intent(context, ActivityContacto::class.java))
                }
                override fun onBack() { }
                override fun onGoHome() { }
            }
        )
    }

    /**
     * The field is updated at once on the calling thread, while the view changes are posted
     * through runOnUiThread.
     */
    private fun setFollowStatus(isFollowing: Boolean) {
        following = isFollowing
        (context as Activity).runOnUiThread {
            // When not following, the button offers the follow text and both the text and the
            // status line turn grey. When following, it shows the unfollow text in the secondary
            // color.
            if (!isFollowing) {
                binding.btnFollow.text = context.getString(R.string.header_local_follow)
                binding.btnFollow.setTextColor(context.getColor(R.color.color_grey_50))
                binding.statusLine.setBackgroundColor(context.getColor(R.color.color_grey_50))
            } else {
                binding.btnFollow.text = context.getString(R.string.header_local_unfollow)
                binding.btnFollow.setTextColor(context.getColor(R.color.color_secondary))
                binding.statusLine.setBackgroundColor(context.getColor(R.color.color_secondary))
            }
            if (binding.btnFollow.visibility == GONE) {
                binding.btnFollow.visibility = VISIBLE
            }
        }
    }
}
