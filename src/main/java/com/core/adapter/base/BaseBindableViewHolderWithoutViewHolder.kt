package com.core.adapter.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Used by [BaseBindableListAdapter]. Do not use manually.
 */
class BaseBindableViewHolderWithoutViewHolder<B : ViewBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root)
