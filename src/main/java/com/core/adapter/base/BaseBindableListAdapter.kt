package com.core.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.core.utils.onClick

/**
 * Creates Adapter For Any List
 * List can be of DataClass, String, Int or whatever. @see [DiffUtilsItemCallBack]
 * if You pass any custom list just provide Custom DiffUtil during adapter init
 * @param diffCallback
 *
 */
abstract class BaseBindableListAdapter<D : Any, B : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<D> = DiffUtilsItemCallBack(),
) : ListAdapter<D, BaseBindableViewHolderWithoutViewHolder<B>>(diffCallback) {
    
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): BaseBindableViewHolderWithoutViewHolder<B> {
        val inflater = LayoutInflater.from(parent.context)
        
        val binding = createBinding(inflater, parent)
        
        val viewHolder = BaseBindableViewHolderWithoutViewHolder(binding)
        // The click listener is attached once per created holder, not per bind, so the position is
        // read at click time; reading it from the bind call would go stale after items move.
        binding.root.onClick {
            val clickPosition = viewHolder.adapterPosition
            // NO_POSITION means the holder was removed or the list changed and layout has not
            // caught up, so currentList cannot be indexed.
            if (clickPosition != RecyclerView.NO_POSITION) {
                onItemClick(currentList[clickPosition], clickPosition)
                // Both the overridable method and the lambda set through onItemClick(body) run on
                // every click, the method first.
                itemClickBody.invoke(currentList[clickPosition], clickPosition)
            }
        }
        return viewHolder
    }
    
    abstract fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup,
    ): B
    
    override fun onBindViewHolder(
        holder: BaseBindableViewHolderWithoutViewHolder<B>, position: Int,
    ) {
        // An empty currentList would make currentList[position] throw, so binding is skipped then.
        if (currentList.isNotEmpty()) onBind(
            binding = holder.binding, item = currentList[position],
            position = position
        )
    }
    
    abstract fun onBind(binding: B, item: D, position: Int)
    
    /**
     * Defaults to a no-op so clicks are safe before a body is set; a later call replaces it rather
     * than adding to it.
     */
    private var itemClickBody: (D, Int) -> Unit = { _, _ ->
    }
    
    /**
     * If you want to override onItemClickListener just override onItemClick func
     * But I prefer onItemClick{}
     * @param item
     * @param position
     */
    open fun onItemClick(item: D, position: Int) {
    }
    
    /**
     * If you want to make click event just
     * make override OnItemClick func.
     *
     *  onItemClick { item, position ->
     *  }
     * @param body
     */
    fun onItemClick(body: (D, Int) -> Unit) {
        itemClickBody = body
    }
}
