package com.welvoria.ll.git.mvvm.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of [T]: each row is the layout [layoutId] (or, for a view
 * type that subclasses return, the layout with that id) bound by [convert]; rows report clicks to
 * the item click listener.
 */
abstract class QuickAdapter<T>(
    private val layoutId: Int,
    dataArr: MutableList<T>? = null
) : RecyclerView.Adapter<BaseViewHolder>() {

    /** Click on a row: the adapter, the row's view and its position. */
    fun interface OnItemClickListener {
        fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int)
    }

    var data: MutableList<T> = dataArr ?: ArrayList()
        private set

    private var onItemClickListener: OnItemClickListener? = null

    /** Binds [item] (null when the position has no item) to the row [holder]. */
    abstract fun convert(holder: BaseViewHolder, item: T?, position: Int)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun getItem(position: Int): T? = data.getOrNull(position)

    /** Replaces the list and redraws it. */
    fun setNewData(list: MutableList<T>?) {
        data = list ?: ArrayList()
        notifyDataSetChanged()
    }

    /** [list] replaces the rows when [refresh], else it is appended. */
    fun addDatas(list: List<T>?, refresh: Boolean) {
        if (refresh) {
            data = ArrayList(list ?: emptyList())
            notifyDataSetChanged()
        } else if (!list.isNullOrEmpty()) {
            val start = data.size
            data.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }
    }

    /** Rows were inserted into [data] at [positionStart]; the rows after them are redrawn too. */
    fun onNotifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(positionStart, itemCount)
        notifyItemRangeChanged(positionStart, data.size - positionStart)
    }

    /** Rows were removed from [data] at [positionStart]; the rows after them are redrawn too. */
    fun onNotifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(positionStart, itemCount)
        notifyItemRangeChanged(positionStart, data.size - positionStart)
    }

    override fun getItemCount(): Int = data.size

    /** The row layout id; subclasses may return another layout id for some rows. */
    override fun getItemViewType(position: Int): Int = layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = if (viewType != 0) viewType else layoutId
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, pos)
        }
        convert(holder, getItem(position), position)
    }
}
