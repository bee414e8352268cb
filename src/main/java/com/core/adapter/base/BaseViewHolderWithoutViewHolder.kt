package com.core.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Used by [BaseListAdapter]. Do not use manually.
 */
class BaseViewHolderWithoutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
