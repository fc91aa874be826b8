/*
 * Shows theme cards in a RecyclerView and can mix in a native ad row when the app is online and
 * not purchased. Lists enter through submitList, which decides where the ad placeholder goes, and
 * AsyncListDiffer then diffs them by themeStyleId. Theme rows read the selected theme from
 * PreferenceDb; a tap saves the new choice, rebinds every row and calls onThemeSelected. The
 * activity field must be set before submitList or before an ad row binds, or no ad is inserted or
 * loaded, and nativeAd keeps the loaded ad across ad rows.
 */
package com.example.newvolumebooster.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.demo.billing.isAlreadyPurchased
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ads.NativeAdHandler
import com.example.newvolumebooster.databinding.ListitemAdBinding
import com.example.newvolumebooster.databinding.ListitemThemesBinding
import com.example.newvolumebooster.models.ThemeModel
import com.example.newvolumebooster.utils.PreferenceDb
import com.example.newvolumebooster.utils.themesNativeId
import com.example.newvolumebooster.utils.gone
import com.example.newvolumebooster.utils.isInternetConnected
import com.example.newvolumebooster.utils.show
import com.example.newvolumebooster.utils.showToast
import com.google.android.gms.ads.nativead.NativeAd
import javax.inject.Inject

class ThemesAdapter @Inject constructor(
    var prefs: PreferenceDb,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onThemeSelected: (() -> Unit)? = null
    var activity: Activity? = null
    var nativeAd: NativeAd? = null

    /**
     * Items count as the same by themeStyleId; their contents are compared with ==, so any
     * difference there rebinds the row.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ThemeModel>() {
        override fun areItemsTheSame(oldItem: ThemeModel, newItem: ThemeModel): Boolean {
            return oldItem.themeStyleId == newItem.themeStyleId
        }

        override fun areContentsTheSame(oldItem: ThemeModel, newItem: ThemeModel): Boolean {
            return oldItem == newItem
        }
    })

    /**
     * viewType 1 marks an ad row; every other value inflates a theme row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> AdVH(ListitemAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> VH(ListitemThemesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdVH -> holder.bindAd()
            else -> (holder as VH).bind(differ.currentList[position])
        }
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * The row type comes straight from the item, so ad placeholders are ThemeModel entries with
     * viewType 1.
     */
    override fun getItemViewType(position: Int) = differ.currentList[position].viewType

    fun submitList(list: List<ThemeModel>) {
        val act = activity
        // With no activity, a purchased app or no connection, the list is shown as given with no
        // ad row added.
        if (act == null || activity?.isAlreadyPurchased() == true || activity?.isInternetConnected() == false) {
            differ.submitList(list)
            return
        }
        if (list.isEmpty()) {
            differ.submitList(list)
            return
        }
        val newList = list.toMutableList()
        // For 5 themes with no ad at index 2, an ad goes in at index 2, giving 6 rows; for 2
        // themes the ad is appended, giving 3. A list longer than 2 whose third item is already an
        // ad gets nothing added, because the first branch is chosen by size alone.
        when {
            list.size > 2 -> if (list[2].viewType != 1) newList.add(
                2,
                ThemeModel(viewType = 1)
            )
            list[list.size - 1].viewType != 1 -> newList.add(
                ThemeModel(viewType = 1)
            )
        }
        differ.submitList(newList)
    }

    private fun setThemeSelected(m: ThemeModel) {
        prefs.saveTheme(m)
        // Every row is rebound so the old selection's label hides and the new one's label shows.
        notifyItemRangeChanged(0, itemCount)
        onThemeSelected?.invoke()
    }

    inner class VH(private val binding: ListitemThemesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(m: ThemeModel) {
            binding.apply {
                Glide.with(root.context).load(m.themeImage)
                    .placeholder(R.drawable.ic_playing_placeholder).into(ivThemeImage)

                if (m.themeStyleId == prefs.selectedTheme.themeStyleId) {
                    tvThemeLabel.show()
                    selectedView.show()
                } else {
                    tvThemeLabel.gone()
                    selectedView.gone()
                }
                // Tapping the current theme only shows a toast; any other theme is saved and all
                // rows refresh.
                clImage.setOnClickListener {
                    if (prefs.selectedTheme.themeStyleId == m.themeStyleId)
                        root.context.showToast("Theme already selected!")
                    else {
                        selectedView.show()
                        root.context?.showToast("Applying theme...")
                        setThemeSelected(m)
                    }
                }
            }
        }
    }

    inner class AdVH(private val binding: ListitemAdBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindAd() {
            // Without an activity the ad row stays empty.
            val currentActivity = activity ?: return
            NativeAdHandler.loadNativeAd(
                activity = currentActivity,
                adContainerSmall = binding.adContainerSmall,
                smallLayout = R.layout.native_ad_small,
                smallLayoutShimmer = R.layout.shimmer_ad_small,
                adId = currentActivity.themesNativeId,
                nativeAd = nativeAd
            ) {
                // Keeps the loaded ad so later binds pass it back to NativeAdHandler.
                nativeAd = it
            }
        }
    }
}
