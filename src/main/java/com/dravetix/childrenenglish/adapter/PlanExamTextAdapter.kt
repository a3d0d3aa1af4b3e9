/*
 * Binds EnglishWordBean items into item_plan_exam_text rows that show the word and its zh text,
 * giving each row one of nine background drawables in turn. setDatas swaps the list and redraws
 * every row. Each view holder keeps the position it was last bound to, and a tap on its root
 * passes that position and the matching item to the PlanExamTextClickListener.
 */
package com.dravetix.childrenenglish.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravetix.childrenenglish.R
import com.dravetix.childrenenglish.database.entity.EnglishWordBean

class PlanExamTextAdapter(private val context: Context, private var datas: List<EnglishWordBean>, private val listener: PlanExamTextClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val backgroundResIds = listOf(R.drawable.bg_plan_word_item1, R.drawable.bg_plan_word_item2, R.drawable.bg_plan_word_item3, R.drawable.bg_plan_word_item4, R.drawable.bg_plan_word_item5, R.drawable.bg_plan_word_item6, R.drawable.bg_plan_word_item7, R.drawable.bg_plan_word_item8, R.drawable.bg_plan_word_item9)

    fun getDatas(): List<EnglishWordBean> = datas

    fun setDatas(datas: List<EnglishWordBean>): PlanExamTextAdapter {
        this.datas = datas
        notifyDataSetChanged()
        return this
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val data = datas[position]

        viewHolder.itemPosition = position
        // Cycles through the nine backgrounds by position; the first branch gives the same result
        // as the modulo for positions below nine. Example: position 4 uses the fifth drawable, and
        // position 10 gives 10 % 9 = 1, the second drawable.
        val index = if(position < backgroundResIds.size) position else (position % backgroundResIds.size)
        viewHolder.itemRoot.setBackgroundResource(backgroundResIds[index])
        viewHolder.wordView.text = data.word
        viewHolder.zhView.text = data.zh
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plan_exam_text, parent, false))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val wordView: TextView = itemView.findViewById(R.id.tvWord)
        val zhView: TextView = itemView.findViewById(R.id.tvZh)
        val itemRoot: View = itemView.findViewById(R.id.itemRoot)

        // Reset in every onBindViewHolder, so a recycled holder reports its current row rather
        // than the one it was created for.
        var itemPosition: Int = 0

        init {
            itemRoot.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when(v.id) {
                R.id.itemRoot -> listener.onItemClick(itemPosition, datas[itemPosition])
            }
        }
    }

    interface PlanExamTextClickListener {
        fun onItemClick(position: Int, word: EnglishWordBean)
    }
}
