/*
 * Draws a square store avatar: the logo loaded by Picasso, or the store's letters in a text view
 * when there is no logo URL. The side length is set from a size in dp, 40 by default. When the
 * store has stories, the avatar gets the story border and a click handler that shows a progress
 * dialog, downloads the stories through StoryUtils and opens StoryPlayerActivity. These clicks
 * cast the context to ActivityCustom, so the view must live in such an activity. Each setData call
 * resets background, listener and visibility, so a reused view takes on no state from an earlier
 * bind.
 */
package com.selbezo.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selbezo.R
import com.selbezo.databinding.HaloStoryWidgetBinding
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.story.StoryPlayerActivity
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.Utils
import com.selbezo.utils.story.StoryUtils
import com.squareup.picasso.Picasso

class HaloStoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching, then added to this layout in init.
     */
    private val binding: HaloStoryWidgetBinding = HaloStoryWidgetBinding.inflate(LayoutInflater.from(context), this, false)
    private var callback: CallbackLocalHeader? = null
    /**
     * Captured before setData changes anything, so the no-stories text path can restore the
     * layout's own background.
     */
    private val defaultNameBackground = binding.txtName.background

    init {
        addView(binding.root)
    }

    fun setData(context: Context, localId: String, logoUrl: String?, name: String?, tieneHistorias: Boolean, size: Int = 40) {
        val heightSize = Utils.dpToPx(context, size)
        // Both null and an empty string fall back to the letter avatar.
        if (logoUrl.isNullOrEmpty()) {
            binding.imgLogo.visibility = INVISIBLE
            var layoutParams = binding.txtName.layoutParams
            layoutParams.height = heightSize
            layoutParams.width = heightSize
            binding.txtName.layoutParams = layoutParams
            binding.txtName.text = AndroidUtils.letterByName(name)


            if (tieneHistorias) {
                binding.txtName.background = ContextCompat.getDrawable(context, R.drawable.background_story_wide_border)
                setStoryListener(binding.txtName, localId)
            } else {
                // Replaces any story listener left over from an earlier bind.
                binding.txtName.setOnClickListener({})
                binding.txtName.background = defaultNameBackground
            }

            // Two-character text gets 2 dp of left padding; any other length gets 1 raw pixel.
            if (binding.txtName.text.length == 2) {
                binding.txtName.setPadding(Utils.dpToPx(context, 2), 0, 0, 0)
            } else {
                binding.txtName.setPadding(1, 0, 0, 0)
            }
            binding.txtName.visibility = VISIBLE
        } else {

            // The load runs asynchronously, so setData returns before the image appears.
            Picasso.get().load(Uri.parse(logoUrl)).into(binding.imgLogo)

            binding.imgLogo.visibility = VISIBLE
            val layoutParams = binding.imgLogo.layoutParams
            layoutParams.height = heightSize
            layoutParams.width = heightSize
            binding.imgLogo.layoutParams = layoutParams

            // A 4 dp inset on every side leaves the border drawable visible around the image.
            var paddingSize = Utils.dpToPx(context, 4)
            binding.imgLogo.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)

            if (tieneHistorias) {
                binding.imgLogo.background = ContextCompat.getDrawable(context, R.drawable.background_story_wide_border)
                setStoryListener(binding.imgLogo, localId)
            } else {
                binding.imgLogo.background = ContextCompat.getDrawable(context, R.drawable.background_wide_border_grey)
                binding.imgLogo.setOnClickListener(null)
            }
            // GONE, unlike the INVISIBLE used for the logo, so the hidden text takes up no space.
            binding.txtName.visibility = GONE
        }
    }

    /**
     * Every cast to ActivityCustom throws ClassCastException if the context is some other kind.
     */
    private fun setStoryListener(view: View, idLocal: String) {
        view.setOnClickListener {
            (context as ActivityCustom).showProgressDialog(context.getString(R.string.loading_stories))
            StoryUtils.getStoryDataByLocal(context, idLocal, object : StoryUtils.CallbackDownloadStories {
                override fun onDownloadComplete() {
                    (context as ActivityCustom).hideProgressDialog()
                    val intent = Intent(context, StoryPlayerActivity::class.java)
                    // The player opens at index 0 for this store, and request code 700 identifies
                    // the result in onActivityResult.
                    intent.putExtra("INDEXLOCAL", 0)
                    intent.putExtra("IDLOCAL", idLocal)
                    (context as ActivityCustom).startActivityForResult(intent, 700)
                }

                // On failure the dialog is hidden and nothing opens; the user can tap again.
                override fun onDownloadError() {
                    (context as ActivityCustom).hideProgressDialog()
                }
            })
        }
    }

    interface CallbackLocalHeader {
        fun onProfileClick()
        fun onWhatsappClick()
    }

}
