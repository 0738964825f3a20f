/*
 * Shows a store's avatar, its follower count as HTML text, a follow-status button and a help icon,
 * and sends the store id to callbacks when these are tapped. The shared follow and isLoading flags
 * drive the status colours and gate the button. A tap on the button turns on the spinner and calls
 * callbackFollow; further taps are ignored until setLoading(false) runs, and the caller is
 * expected to report the new state through setFollow.
 */
package com.selbezo.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.util.Consumer
import androidx.core.widget.ContentLoadingProgressBar

import com.selbezo.R

class FollowWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * The lateinit views are all assigned in init from the inflated layout, so every method may
     * use them once the view is constructed.
     */
    private lateinit var progressLoading: ContentLoadingProgressBar
    private lateinit var halo: HaloStoryView
    private lateinit var txtFollowers: TextView
    private lateinit var btnFollow: ConstraintLayout
    private lateinit var txtStatus: TextView
    private lateinit var btnHelp: ImageView
    /**
     * Nullable because findViewById may find no such view; every use goes through a safe call.
     */
    private var statusLine: View? = null

    private var follow = false
    private var isLoading = false

    /**
     * Resolved once in init; setFollow applies one of them to the status text, the status line and
     * the spinner tint together.
     */
    private var activeColor = 0
    private var inactiveColor = 0

    init {
        inflate(context, R.layout.follow_widget_redesign, this)
        activeColor = ContextCompat.getColor(context, R.color.chips_yellow)
        inactiveColor = ContextCompat.getColor(context, R.color.color_primary)
        progressLoading = findViewById(R.id.progressLoading)
        // Hidden until setLoading(true) reveals it.
        progressLoading.visibility = INVISIBLE
        halo = findViewById(R.id.halo)
        txtFollowers = findViewById(R.id.txtFollowers)
        btnFollow = findViewById(R.id.btnFollow)
        btnHelp = findViewById(R.id.btnHelp)
        txtStatus = findViewById(R.id.txtStatus)
        statusLine = findViewById(R.id.statusLine)
    }

    fun setData(
        logoUrl: String?,
        name: String?,
        followers: String?,
        follow: Boolean,
        localId: String,
        callbackFollow: Consumer<String>,
        callbackHelp: Consumer<String>,
        premium: Boolean,
        tieneHistorias: Boolean) {

        // Text appearances are reapplied on every setData call.
        txtStatus.setTextAppearance(R.style.FollowStatusRedesign)

        txtFollowers.setTextAppearance(R.style.FollowFollowersTextRedesign)

        halo.setData(context, localId, logoUrl, name, tieneHistorias)

        setFollowers(followers)
        // Also tints the spinner, so it already matches the current state when a tap shows it.
        setFollow(follow)

        btnFollow.setOnClickListener {
            // Stops repeat taps from sending a second follow request while one is pending.
            if (!isLoading) {
                setLoading(true)
                callbackFollow.accept(localId)
            }
        }
        btnHelp.setOnClickListener { callbackHelp.accept(localId) }
        // Tapping the follower text has the same effect as tapping the help icon.
        txtFollowers.setOnClickListener { callbackHelp.accept(localId) }
    }

    fun setFollowers(followers: String?) {
        // A null count shows as empty text; markup in the string is rendered rather than shown
        // literally.
        txtFollowers.text = HtmlCompat.fromHtml(followers ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    fun setFollow(follow: Boolean) {
        this.follow = follow
        if (follow) {
            txtStatus.text = txtStatus.context.getString(R.string.siguiendo)
            txtStatus.setTextColor(activeColor)
            statusLine?.setBackgroundColor(activeColor)
            progressLoading.indeterminateDrawable.setColorFilter(activeColor, PorterDuff.Mode.SRC_IN)
        } else {
            txtStatus.text = txtStatus.context.getString(R.string.seguir_local)
            txtStatus.setTextColor(inactiveColor)
            statusLine?.setBackgroundColor(inactiveColor)
            progressLoading.indeterminateDrawable.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN)
        }
    }

    fun isFollow(): Boolean {
        return follow
    }

    /**
     * Sets visibility directly as well as calling show or hide, and updates isLoading in either
     * case, which re-enables the follow button once loading is false.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            progressLoading.visibility = VISIBLE
            progressLoading.show()
        } else {
            progressLoading.visibility = INVISIBLE
            progressLoading.hide()
        }
        isLoading = loading
    }
}
