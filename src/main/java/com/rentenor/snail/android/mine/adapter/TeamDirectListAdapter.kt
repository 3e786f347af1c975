/*
 * Lists direct team members with avatar, level icon, masked phone number, counts, flow values and
 * today's sign state. Each bind starts loading both images with Glide using the adapter's context,
 * then fills the text views directly from the RecordTeam fields. The adapter keeps no state of its
 * own.
 */
package com.rentenor.snail.android.mine.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.rentenor.snail.android.GlideManage.GlideUtil
import com.rentenor.snail.android.databinding.AdapterTeamDirextBinding
import com.rentenor.snail.android.mine.bean.RecordTeam

class TeamDirectListAdapter(list: ArrayList<RecordTeam>) :
    BaseQuickAdapter<RecordTeam, TeamDirectListAdapter.MyViewHolder>(list) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordTeam?) {
        // item!! throws if the base adapter passes a null item; the avatar is loaded as a circle
        // image into ivHead.
        GlideUtil.setCircleImageView(
            item!!.avatar,
            holder.binding.ivHead,
            context
        )

        Glide.with(context)
            .load(item.levelIcon)
            .into(holder.binding.ivLevel)


        // Numbers shorter than 7 characters are shown unchanged. Otherwise the first 3 characters
        // and everything from index 7 on are kept, so 12345678901 becomes 123****8901.
        holder.binding.tvName.text = item.nickname
        // Mask the middle digits of the phone number
        holder.binding.tvPhone.text =
            if (item.mobile.length < 7) item.mobile else item.mobile.substring(0, 3) + "****" + item.mobile.substring(
                7,
                item.mobile.length
            )
        // These labels are built by concatenating a fixed prefix with the raw field value.
        holder.binding.tvUid.text = "UID：" + item.userCode
        holder.binding.tvOne.text = item.directActiveNum
        holder.binding.tvTwo.text = item.smallActiveNum
        holder.binding.tvThree.text = item.teamActiveNum
        holder.binding.tvTime.text = "注册时间：" + item.registerTime
        holder.binding.tvHighAch.text = item.flowVal
        holder.binding.tvDirectHigh.text = item.smallFlowVal
        holder.binding.tvteamnum.text = item.teamFlowVal
        holder.binding.tvLevelName.text = item.levelName

        val tvSignStatus = holder.binding.tvSignStatus
        // Only 0 shows the first label in dark text; any other value, including an unexpected
        // code, shows the second label in purple.
        if (item.todaySignState == 0) {
            tvSignStatus.text = "未签到"
            tvSignStatus.setTextColor(Color.parseColor("#141519"))
        } else {
            tvSignStatus.text = "已签到"
            tvSignStatus.setTextColor(Color.parseColor("#6C44FF"))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder = MyViewHolder(parent)

    class MyViewHolder(parent: ViewGroup, val binding: AdapterTeamDirextBinding = AdapterTeamDirextBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
    }

}
