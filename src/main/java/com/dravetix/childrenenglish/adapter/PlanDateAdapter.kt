/*
 * Binds a list of PlanExamLite days into item_plan_date rows, each showing a weekday and a
 * day-of-month, and styles each row by how its position compares with a selected index and a today
 * index. The owner sets the list with setDatas, then calls setTodayPosition and
 * setSelectedPosition. Only setDatas and setSelectedPosition trigger a redraw, so a new today
 * index shows once one of those runs. Each view holder records the position it was last bound to,
 * and a tap on its root reports that position and its item to the PlanDateClickListener.
 */
package com.dravetix.childrenenglish.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravetix.childrenenglish.R
import com.dravetix.childrenenglish.database.entity.PlanExamLite

class PlanDateAdapter(private val context: Context, private var datas: List<PlanExamLite>, private val listener: PlanDateClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both indexes start at 0, so before any setter runs the first row is drawn as selected.
     */
    private var selectedPosition = 0
    private var todayPosition = 0

    fun getDatas(): List<PlanExamLite> = datas

    fun setDatas(datas: List<PlanExamLite>): PlanDateAdapter {
        this.datas = datas
        notifyDataSetChanged()
        return this
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    /**
     * Only stores the index with no notify call, so rows pick it up on the next setDatas or
     * setSelectedPosition.
     */
    fun setTodayPosition(todayPosition: Int) {
        this.todayPosition = todayPosition
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val data = datas[position]

        viewHolder.itemPosition = position
        // Branch order sets priority: selected beats today, and today beats the past/future split.
        // Example with today 3 and selected 5: row 5 is selected, row 3 is today, rows 0 to 2 are
        // past, and row 4 plus rows 6 onward are future.
        when {
            position == selectedPosition -> {
                viewHolder.itemRoot.setBackgroundResource(R.drawable.plan_date_selected)
                viewHolder.weekView.setTextColor(Color.parseColor("#77530D"))
                viewHolder.numberView.setTextColor(Color.parseColor("#77530D"))
            }
            position == todayPosition -> {
                viewHolder.itemRoot.setBackgroundResource(R.drawable.plan_date_today)
                viewHolder.weekView.setTextColor(Color.parseColor("#FFFFFF"))
                viewHolder.numberView.setTextColor(Color.parseColor("#FFFFFF"))
            }
            position < todayPosition -> {
                viewHolder.itemRoot.setBackgroundResource(R.drawable.plan_date_past)
                viewHolder.weekView.setTextColor(Color.parseColor("#BBBBBB"))
                viewHolder.numberView.setTextColor(Color.parseColor("#BBBBBB"))
            }
            else -> {
                viewHolder.itemRoot.setBackgroundResource(R.drawable.plan_date_future)
                viewHolder.weekView.setTextColor(Color.parseColor("#999999"))
                viewHolder.numberView.setTextColor(Color.parseColor("#666666"))
            }
        }
        viewHolder.weekView.text = data.weekDay
        viewHolder.numberView.text = data.dayOfMonth
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plan_date, parent, false))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val weekView: TextView = itemView.findViewById(R.id.tvWeek)
        val numberView: TextView = itemView.findViewById(R.id.tvNumber)
        val itemRoot: View = itemView.findViewById(R.id.itemRoot)

        var itemPosition: Int = 0

        init {
            itemRoot.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when(v.id) {
                // Looks up the item by the position stored at bind time, in whatever list the
                // adapter holds at the moment of the tap.
                R.id.itemRoot -> listener.onItemClick(itemPosition, datas[itemPosition])
            }
        }
    }

    interface PlanDateClickListener {
        fun onItemClick(position: Int, exam: PlanExamLite)
    }
}
