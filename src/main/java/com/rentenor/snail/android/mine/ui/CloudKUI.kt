/*
 * Shows an account screen for a balance labelled 云KA: a summary header filled by one signed POST
 * and a paged, filterable record list filled by another. onCreate wires the buttons, filter tabs,
 * date dialog and pull-to-refresh/load-more, then fires both requests. Every trigger except
 * load-more resets pageNum to 1 before calling getYKaRecordData, which replaces the shared list on
 * page 1 and appends on later pages. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, reloading both parts when a "yunka_transfer" message arrives.
 */
package com.rentenor.snail.android.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.rentenor.snail.android.base_ui_manage.BaseViewBindingActivity
import com.rentenor.snail.android.databinding.AdapterLiuliangDetailBinding
import com.rentenor.snail.android.databinding.UiCloudKBinding
import com.rentenor.snail.android.dialog.DateSelectDialog
import com.rentenor.snail.android.mine.bean.RecordYKaDetail
import com.rentenor.snail.android.mine.bean.YKaDetailListBean
import com.rentenor.snail.android.mine.bean.YunKaInfoBean
import com.rentenor.snail.android.util.NavigationBarUtil
import com.rentenor.snail.android.util.ParameterJointUtil
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CloudKUI : BaseViewBindingActivity<UiCloudKBinding>() {
    /**
     * One-based page sent to the record API; only load-more increments it, and every other reload
     * sets it back to 1.
     */
    var pageNum = 1
    lateinit var adapter: MyAdapter
    /**
     * Same instance is handed to MyAdapter, and getYKaRecordData mutates it in place before
     * notifyDataSetChanged, so reassigning this field would detach it from the adapter.
     */
    var list = ArrayList<RecordYKaDetail>()
    /**
     * Date string from DateSelectDialog; while empty, no "day" key is sent, so records are not
     * filtered by date.
     */
    var dayTime = ""
    /*
    * coinType  2云卡（全部）3可用云卡
    * */
    var coinType = "2"//默认是全部的

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        NavigationBarUtil.setViewStatusHeight(binding.include.viewHeight, this)
        binding.include.tvTitle.text = "云KA"
        binding.include.ivBack.setOnClickListener {
            finish()
        }

        binding.tvTransfer.setOnClickListener {
            startActivity(Intent(this, YunKaTransferUI::class.java))
        }

        binding.tvCommit.setOnClickListener {
            startActivity(Intent(this, CloudDaShangUI::class.java))
        }

        binding.tvTimeChoose.setOnClickListener {
            val dialog=DateSelectDialog(this,1)
            dialog.show()
            dialog.setTimeSeclectBack(object :
                DateSelectDialog.OnTimeStringSelect {
                override fun onTimeSelect(string: String) {
                    // A new date restarts at page 1 so the result replaces the list instead of
                    // appending to records from the old date.
                    dayTime=string
                    pageNum=1
                    getYKaRecordData()
                }

            })
        }

        // Switching tabs restarts at page 1 and moves the selection indicator between ivone and
        // ivtwo.
        binding.llyunkadetail.setOnClickListener {
            coinType="2"
            pageNum = 1
            getYKaRecordData()
            binding.ivone.visibility=View.VISIBLE
            binding.ivtwo.visibility=View.INVISIBLE
        }
        binding.llkeyongyunkadetail.setOnClickListener {
            coinType="3"
            pageNum = 1
            getYKaRecordData()
            binding.ivone.visibility=View.INVISIBLE
            binding.ivtwo.visibility=View.VISIBLE
        }



        binding.smartRefresh.setOnRefreshListener {
            // The spinner is closed at once, before the requests below complete.
            it.finishRefresh()
            getYunKeData()
            pageNum = 1
            getYKaRecordData()
        }

        binding.smartRefresh.setOnLoadMoreListener {
            // pageNum is raised before the request, so the call asks for the next page, e.g. 1
            // becomes 2.
            it.finishLoadMore()
            pageNum++
            getYKaRecordData()
        }

        // Created before the first getYKaRecordData call, whose response uses this lateinit field.
        adapter= MyAdapter(list)
        binding.recyclerView.adapter=adapter
        getYunKeData()
        getYKaRecordData()
    }

    private fun getYunKeData() {
        // The map holds the same key and value as the JSON body, so the sign header is computed
        // over exactly the fields sent.
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        scopeNetLife {
            val data = Post<YunKaInfoBean>("/api/core/userAccount/getYkaInfo") {
                json(
                    "signTime" to signTime
                )
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await()

            // A positive ykaLock is shown in the title, e.g. "5" gives "云KA（含赠送：5）"; zero shows
            // only "云KA".
            val bigcoin = BigDecimal(data.ykaLock)
            val tesetDecimal = BigDecimal(0)
            if (bigcoin.compareTo(tesetDecimal) > 0) {
                binding.tvYunKaZengsong.text = "云KA（含赠送：${data.ykaLock}）"
            } else {
                binding.tvYunKaZengsong.text = "云KA"
            }
            binding.tvbalance.text = data.ykaBalance
            binding.tvToday.text = "今日推广收获\n" + data.todayTeamProfit
            binding.tvyesterday.text = "昨日推广收获\n" + data.yesterdayTeamProfit
            binding.tvTotalNum.text = "累计推广收获\n" + data.totalTeamProfit
            binding.tvNumAva.text = data.availableYkaBalance
        }
    }


    /**
     * Builds one map used both as the JSON body and as the input to the sign header; pageSize is
     * fixed at 10.
     */
    fun getYKaRecordData() {
        val signTime = System.currentTimeMillis().toString()
        val map = HashMap<String, String>()
        map["signTime"] = signTime
        // Captures the page at call time so the response decides replace-or-append by the page it
        // asked for, even if pageNum changes while awaiting.
        val requestPage = pageNum
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "10"
        map["coinType"] = coinType

        if (!TextUtils.isEmpty(dayTime)){
            map["day"]=dayTime
        }
        scopeNetLife {
            val record=Post<YKaDetailListBean>("/api/core/userAccountRecord/pageList"){
                json(map)
                addHeader("sign", ParameterJointUtil.valueSort(map))
            }.await().record

            // Only page 1 toggles the empty image and clears the list; an empty later page appends
            // nothing and leaves the rows as they were.
            if (requestPage == 1) {
                if (record.size == 0) {
                    binding.ivNodata.visibility = View.VISIBLE
                } else {
                    binding.ivNodata.visibility = View.GONE
                }
                list.clear()
            }
            list.addAll(record)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getViewBinding(): UiCloudKBinding {
        return UiCloudKBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: Any) {
        // Any object may be posted; only the string "yunka_transfer" reloads the header and
        // restarts the list at page 1.
        if (msg == "yunka_transfer") {
            getYunKeData()
            pageNum = 1
            getYKaRecordData()
        }
    }


    class MyAdapter(list:ArrayList<RecordYKaDetail>) :
        BaseQuickAdapter<RecordYKaDetail, MyAdapter.MyViewHolder>(list) {
        class MyViewHolder(
            parent: ViewGroup,
            val binding: AdapterLiuliangDetailBinding = AdapterLiuliangDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        /**
         * Amounts without a leading minus get a plus sign, e.g. "3" shows "+3" while "-3" stays as
         * is. Empty balance and remark set their views to "" so a recycled holder does not keep
         * the previous row's text.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: RecordYKaDetail?) {
            holder.binding.tvTitle.text = item!!.title
            holder.binding.tvContent.text = item.subTitle
            val money=holder.binding.tvMoney
            val balanceTv=holder.binding.tvBalance
            if(item.num.startsWith("-")){
                money.text=item.num
            }else{
                money.text = "+${item.num}"
            }
            holder.binding.tvTime.text= item.createTime

            val balance= item.balance
            if (!TextUtils.isEmpty(balance)){
                // e.g. a balance of "12.5" shows "12.5云KA".
                balanceTv.text="$balance" +"云KA"
            }else{
                balanceTv.text=""
            }
            val remark=item.bizRemark
            if (!TextUtils.isEmpty(remark)){
                holder.binding.tvRemark.text=remark;
            }else{
                holder.binding.tvRemark.text=""
            }

        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            // The holder's default constructor argument inflates the row binding into parent
            // without attaching it.
            return MyViewHolder(parent)
        }
    }
}
