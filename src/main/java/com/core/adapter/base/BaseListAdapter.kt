package com.core.adapter.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.core.utils.inflate
import com.core.utils.onClick

/**
 * Creates Adapter For Any List
 * List can be of DataClass, String, Int or whatever. @see [DiffUtilsItemCallBack]
 * if You pass any custom list just provide Custom DiffUtil during adapter init
 * @param diffCallback
 *
 */
abstract class BaseListAdapter<D : Any>(
    diffCallback: DiffUtil.ItemCallback<D> = DiffUtilsItemCallBack(),
) : ListAdapter<D, BaseViewHolderWithoutViewHolder>(diffCallback) {
    
    /**
     * Pass Your LayoutFile Here
     */
    @get:LayoutRes
    abstract val layoutResId: Int
    
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): BaseViewHolderWithoutViewHolder {
        
        
        val view = parent.inflate(layoutResId)
        val viewHolder = BaseViewHolderWithoutViewHolder(view)
        view.onClick {
            // Position is read at click time because this listener is set once at creation and the
            // holder is reused for other items.
            val clickPosition = viewHolder.adapterPosition
            // NO_POSITION appears while the holder is being removed or the list is mid-update;
            // indexing currentList with it would throw.
            if (clickPosition != RecyclerView.NO_POSITION) onItemClick(
                currentList[clickPosition],
                clickPosition
            )
        }
        return viewHolder
    }
    
    override fun onBindViewHolder(holder: BaseViewHolderWithoutViewHolder, position: Int) {
        // Unlike the bindable adapter, there is no empty-list guard here, so position must index
        // currentList.
        onBind(holder.itemView, currentList[position], position)
    }
    
    abstract fun onBind(itemView: View, item: D, position: Int)
    
    
    /**
     * If you want to make click event just
     * make override OnItemClick func.
     * @param item
     * @param position
     *
     */
    open fun onItemClick(item: D, position: Int) {}
}
