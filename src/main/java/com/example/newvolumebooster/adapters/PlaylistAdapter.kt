package com.example.newvolumebooster.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.PopupWindow
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.demo.billing.isAlreadyPurchased
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ads.NativeAdHandler
import com.example.newvolumebooster.databinding.ListitemAdBinding
import com.example.newvolumebooster.databinding.ListitemPlaylistBinding
import com.example.newvolumebooster.media.MediaController
import com.example.newvolumebooster.models.TrackModel
import com.example.newvolumebooster.utils.PreferenceDb
import com.example.newvolumebooster.utils.getFileSizeInMB
import com.example.newvolumebooster.utils.getFormattedDuration
import com.example.newvolumebooster.utils.isInternetConnected
import com.example.newvolumebooster.utils.playlistNativeId
import com.google.android.gms.ads.nativead.NativeAd
import javax.inject.Inject

/**
 * Shows tracks with at most one native ad row and filters them by file name. The injected
 * MediaController receives every list that is submitted.
 */
class PlaylistAdapter @Inject constructor(
    var prefs: PreferenceDb,
    var mediaController: MediaController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    interface OnOptionsMenuClickListener {
        fun onDeleteClicked(m: TrackModel)
        fun onShareClicked(m: TrackModel)
        fun onItemClicked(m: TrackModel)
    }

    /**
     * While null, lists show with no ad row and ad rows load nothing.
     */
    private var activity: Activity? = null
    private var listener: OnOptionsMenuClickListener? = null
    /**
     * One ad serves all ad rows. Once it is loaded, later binds reuse it and make no new request.
     */
    private var nativeAd: NativeAd? = null

    /**
     * The last list given to submitList, without ad rows; filtering always starts from it.
     */
    private var fullList: List<TrackModel> = emptyList()

    /**
     * Items match by id and view type and are unchanged only when fully equal, so a field change
     * rebinds without moving the row.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<TrackModel>() {
        override fun areItemsTheSame(oldItem: TrackModel, newItem: TrackModel): Boolean {
            return oldItem.id == newItem.id && oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(oldItem: TrackModel, newItem: TrackModel): Boolean {
            return oldItem == newItem
        }
    })

    /**
     * Created on first use, on the main thread, because a Filter posts its results to the looper
     * of the thread that created it.
     */
    private val trackFilter: Filter by lazy {
        object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null query becomes empty, and an empty query keeps every track.
                val query = constraint?.toString().orEmpty()
                // fullList is read once, so this pass uses one list even if submitList replaces it
                // meanwhile.
                val source = fullList
                // A track with a null fileName never matches a non-empty query.
                val filtered = if (query.isEmpty()) source
                else source.filter { it.fileName?.contains(query, ignoreCase = true) == true }
                return FilterResults().apply {
                    values = filtered
                    count = filtered.size
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Null or mistyped results fall back to the full list.
                @Suppress("UNCHECKED_CAST")
                showList(results?.values as? List<TrackModel> ?: fullList)
            }
        }
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setOnOptionsMenuClickListener(listener: OnOptionsMenuClickListener?) {
        this.listener = listener
    }

    override fun getFilter(): Filter = trackFilter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 1 marks a native ad row; every other type is a track row.
            1 -> AdVH(ListitemAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> VH(ListitemPlaylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type decides the binding, so any holder that is not AdVH must be a VH.
        when (holder) {
            is AdVH -> holder.bindAd()
            else -> (holder as VH).bind(differ.currentList[position])
        }
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * The view type comes from each model, so ad rows must be TrackModel entries with viewType 1.
     */
    override fun getItemViewType(position: Int) = differ.currentList[position].viewType

    /**
     * The tracks also become the player's list, so next and previous move through all of them
     * whatever the search shows.
     */
    fun submitList(list: List<TrackModel>) {
        // fullList is set first, so a filter run after this call starts from the new tracks.
        fullList = list
        mediaController.setList(fullList)
        showList(fullList)
    }

    private fun showList(list: List<TrackModel>) {
        val act = activity
        // With no activity, a purchase, or no connection, the list is shown without any ad row.
        if (act == null || act.isAlreadyPurchased() || !act.isInternetConnected()) {
            differ.submitList(list)
            return
        }
        // With fewer than two tracks the fragment shows its large ad instead of a row.
        if (list.size < 2) {
            differ.submitList(list)
            return
        }
        // This is a copy, so the ad row is never inserted into the caller's list or fullList.
        val newList = list.toMutableList()
        // At most one ad row is added: at index 2 when the list has more than two items, otherwise
        // at the end; no row is added when that slot already holds one.
        when {
            // For example, tracks A B C D become A B ad C D, and tracks A B become A B ad. The id
            // -1 with viewType 1 lets the differ see both ad rows as the same item.
            list.size > 2 && list[2].viewType != 1 -> newList.add(2, TrackModel(id = -1, viewType = 1))
            // This branch is also reached when index 2 already holds an ad row, and then only the
            // last item is checked.
            list[list.size - 1].viewType != 1 -> newList.add(TrackModel(id = -1, viewType = 1))
        }
        differ.submitList(newList)
    }

    /**
     * Shows the playlist_options_menu layout below the anchor; each choice closes it before the
     * listener runs.
     */
    private fun showOptionsMenu(anchor: View, m: TrackModel) {
        // It is inflated with no parent because the popup supplies the window that holds it.
        val view = LayoutInflater.from(anchor.context).inflate(R.layout.playlist_options_menu, null)
        // The last argument makes the popup focusable, so the back key reaches it.
        val popup = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        view.findViewById<View>(R.id.clShare)?.setOnClickListener {
            popup.dismiss()
            listener?.onShareClicked(m)
        }
        view.findViewById<View>(R.id.clDelete)?.setOnClickListener {
            popup.dismiss()
            listener?.onDeleteClicked(m)
        }
        popup.showAsDropDown(anchor)
    }

    inner class VH(private val binding: ListitemPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(m: TrackModel) {
            binding.apply {
                tvName.text = m.fileName
                tvDuration.text = getFormattedDuration(m.fileDuration)
                tvSize.text = "${getFileSizeInMB(m.fileSize)} MB"
                // Tracks without album art keep the theme's playlist placeholder.
                Glide.with(root.context).load(m.imageUrl)
                    .placeholder(prefs.selectedTheme.playlistPlaceholderRes)
                    .error(prefs.selectedTheme.playlistPlaceholderRes)
                    .into(ivImage)
                // The listener is read at click time, so one set after binding still receives the
                // click.
                clItem.setOnClickListener { listener?.onItemClicked(m) }
                ivMore.setOnClickListener { showOptionsMenu(it, m) }
            }
        }
    }

    inner class AdVH(private val binding: ListitemAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This runs on every bind of an ad row. Once an ad is kept, it is shown again without a
         * request.
         */
        fun bindAd() {
            // No ad is loaded when the activity was never set.
            val currentActivity = activity ?: return
            NativeAdHandler.loadNativeAd(
                activity = currentActivity,
                adContainerSmall = binding.adContainerSmall,
                smallLayout = R.layout.native_ad_small,
                smallLayoutShimmer = R.layout.shimmer_ad_small,
                adId = currentActivity.playlistNativeId,
                nativeAd = nativeAd
            ) {
                // Keeps the loaded ad so later binds pass it back to the handler.
                nativeAd = it
            }
        }
    }
}
