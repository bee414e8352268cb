package com.core.adapter.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * The default diff of the base adapters: items are compared by equality.
 */
class DiffUtilsItemCallBack<D : Any> : DiffUtil.ItemCallback<D>() {
    /**
     * With equality as identity, an edited item is removed and inserted, not updated.
     */
    override fun areItemsTheSame(oldItem: D, newItem: D) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: D, newItem: D) = oldItem == newItem
}
