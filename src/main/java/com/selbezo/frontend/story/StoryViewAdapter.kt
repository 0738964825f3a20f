/*
 * Feeds a RecyclerView of story rows in two layouts. Rows whose logoUrl is null or empty get a
 * letters layout that shows logoAlt, and the rest get a layout whose image Glide fills from
 * logoUrl. getItemViewType, onCreateViewHolder and onBindViewHolder all apply the same logoUrl
 * test, so each bind method receives the holder class it casts to. items decides which rows appear
 * and how many. allItems is only used to turn a tapped row's story into the index that is sent to
 * StoryPlayerActivity.
 */
package com.selbezo.frontend.story

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.R
import com.selbezo.frontend.ActivityCustom
import com.selbezo.responses.stories.StoryData
import com.selbezo.utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView

/**
 * items drives the rows and getItemCount; each story in items must also be in allItems for the tap
 * index to be valid, because indexOf yields -1 when it is absent.
 */
class StoryViewAdapter(var items: List<StoryData>, var allItems: List<StoryData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // Returns 2 for a null or empty logoUrl and 1 otherwise; for example, logoUrl = "" gives
        // 2, the letters layout.
        return if (items[position].logoUrl.isNullOrEmpty()) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            view = inflater.inflate(R.layout.story_item_layout, parent, false)
            return StoryViewHolder(view)
        } else {
            view = inflater.inflate(R.layout.story_item_letters_layout, parent, false)
            return StoryViewLettersHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storyData: StoryData = items[position]
        // Repeats the logoUrl test from getItemViewType so the cast matches the holder created for
        // this row; items must not change between type lookup and bind without a notify, or the
        // cast throws ClassCastException.
        if (storyData.logoUrl.isNullOrEmpty()) bindLetters(
            holder as StoryViewLettersHolder,
            storyData,
            position
        )
        else bindLogo(holder as StoryViewHolder, storyData, position)
    }

    private fun bindLetters(
        holder: StoryViewLettersHolder, storyData: StoryData, position: Int
    ) {
        // Style and text are set on every bind because holders are recycled and may still carry
        // another row's state.
        TextViewCompat.setTextAppearance(holder.username, R.style.StoryMainText)
        holder.username.text = storyData.nombre
        // A non-null primerIndexSinLeer picks the background_story ring, otherwise
        // background_story_letters; the cast requires profileImageStory to be a CircleImageView in
        // the inflated layout.
        if (storyData.primerIndexSinLeer != null) (holder.profileImageStory as CircleImageView).background =
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.background_story)
        else (holder.profileImageStory as CircleImageView).background =
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.background_story_letters)
        holder.txtLetters.text = storyData.logoAlt
        holder.frameLayout.setOnClickListener { v: View ->
            val intent = Intent(v.context, StoryPlayerActivity::class.java)
            // "INDEXLOCAL" is the row's story's index in allItems, the list the player plays (it
            // also holds "admob" stories). The listener is replaced on every bind, so it follows
            // the current row.
            intent.putExtra("INDEXLOCAL", allItems.indexOf(storyData))
            (v.context as ActivityCustom).startActivity(intent)
        }
    }

    private fun bindLogo(holder: StoryViewHolder, storyData: StoryData, position: Int) {
        TextViewCompat.setTextAppearance(holder.username, R.style.StoryMainText)
        holder.username.text = storyData.nombre
        // Same ring rule as bindLetters, with the same CircleImageView requirement.
        if (storyData.primerIndexSinLeer != null) (holder.profileImageStory as CircleImageView).background =
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.background_story)
        else (holder.profileImageStory as CircleImageView).background =
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.background_story_letters)
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Loads logoUrl resized to a 70 dp square (converted by Utils.dpToPx) and shows the
        // progress drawable until it arrives; Glide's into() replaces any earlier request still
        // pending on this recycled view.
        Glide.with(holder.itemView.context).load(storyData.logoUrl)
            .apply(requestOptions)
            .centerInside()
            .placeholder(R.drawable.progress)
            .override(
                Utils.dpToPx(holder.itemView.context, 70),
                Utils.dpToPx(holder.itemView.context, 70)
            )
            .into(
                holder.profileImageStory
            )

        holder.frameLayout.setOnClickListener { v: View ->
            val intent = Intent(v.context, StoryPlayerActivity::class.java)
            // indexOf returns the index of the first element equal to storyData, or -1; the cast
            // requires the hosting Activity to be an ActivityCustom.
            intent.putExtra("INDEXLOCAL", allItems.indexOf(storyData))
            (v.context as ActivityCustom).startActivity(intent)
        }
    }

    class StoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var username: TextView = itemView.findViewById(R.id.username)
        var frameLayout: ConstraintLayout = itemView.findViewById(R.id.layout)
        var profileImageStory: ImageView = itemView.findViewById(R.id.profileImageStory)
    }

    class StoryViewLettersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtLetters: TextView = itemView.findViewById(R.id.txtCapLettersStory)
        var username: TextView = itemView.findViewById(R.id.username)
        var frameLayout: ConstraintLayout = itemView.findViewById(R.id.layout)
        var profileImageStory: ImageView = itemView.findViewById(R.id.profileImageStory)
    }

    override fun getItemCount(): Int {
        // Counts items only; allItems can be longer.
        return items.size
    }
}
