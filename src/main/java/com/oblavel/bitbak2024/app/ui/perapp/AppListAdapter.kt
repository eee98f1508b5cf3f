/*
 * Shows a checkable list of apps below a leading spacer row and tracks which package names are
 * checked. Position 0 is the spacer, and positions 1..n map to apps[position - 1]. Each app row
 * reads and toggles the adapter's own selected set, which getSelectedPackages hands to callers.
 */
package com.oblavel.bitbak2024.app.ui.perapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.base.BaseActivity
import com.oblavel.bitbak2024.app.v2ray.dto.AppInfo
import app.ui.binding.CheckItemBinding

class AppListAdapter(
    activity: BaseActivity,
    val apps: List<AppInfo>,
    selectedPackages: Set<String?>?
) : RecyclerView.Adapter<AppListAdapter.SpacerViewHolder>() {
    /**
     * Copied from the constructor argument in init, so toggling rows never alters the caller's
     * set; null input starts it empty.
     */
    private val selectedPackages: HashSet<String?>

    init {
        this.selectedPackages =
            if (selectedPackages == null) HashSet<String?>() else HashSet<String?>(selectedPackages)
    }

    /**
     * Returns the live set rather than a copy, so it reflects every toggle made so far and keeps
     * changing with later ones.
     */
    fun getSelectedPackages(): HashSet<String?> {
        return selectedPackages
    }

    override fun getItemCount(): Int {
        // One extra item for the spacer at position 0, so three apps give a count of four.
        return apps.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: SpacerViewHolder, position: Int) {
        if (holder is AppViewHolder) {
            // Shifted by one for the spacer, so position 1 binds apps[0].
            val appInfo = apps[position - 1]
            holder.bind(appInfo)
        }

        // No action needed for position 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpacerViewHolder {
        val context = parent.getContext()
        if (viewType == 0) {
            val spacer = View(context)
            // The padding dimension is multiplied by zero, so the spacer row takes no vertical
            // space.
            spacer.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources()
                        .getDimensionPixelSize(R.dimen.height_padding) * 0
                )
            )
            return SpacerViewHolder(spacer)
        }
        val binding = CheckItemBinding.inflate(LayoutInflater.from(context), parent)
        return AppViewHolder(binding)
    }

    open class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class AppViewHolder(private val binding: CheckItemBinding) :
        SpacerViewHolder(binding.getRoot()), View.OnClickListener {
        private lateinit var appInfo: AppInfo
        fun bind(appInfo: AppInfo) {
            this.appInfo = appInfo
            binding.icon.setImageDrawable(appInfo.getAppIcon())
            // Check state comes from the set, not the view, because a recycled row may still show
            // the previous app's check.
            val isChecked = selectedPackages.contains(appInfo.getPackageName())
            binding.checkBox.setChecked(isChecked)

            binding.subtitleText.setText(appInfo.getPackageName())
            if (appInfo.isSystemApp()) {
                // System apps are marked with a leading "** " before the name.
                binding.titleText.setText(String.format("** %1s", appInfo.getAppName()))
            } else {
                binding.titleText.setText(appInfo.getAppName())
            }
            itemView.setOnClickListener(this)
        }

        /**
         * Toggles this row's package in the set and mirrors the result on the checkbox. The row
         * must have been bound first, because appInfo is lateinit.
         */
        override fun onClick(v: View?) {
            val isSelected = selectedPackages.contains(appInfo.getPackageName())

            if (isSelected) {
                selectedPackages.remove(appInfo.getPackageName())
                binding.checkBox.setChecked(false)
            } else {
                selectedPackages.add(appInfo.getPackageName())
                binding.checkBox.setChecked(true)
            }
        }
    }
}
