/*
 * Shows the first-recharge packages as a list of coin cards and passes a purchase back through
 * buyListener as the package id and amount. The package list is loaded from FirstRechargeUtils on
 * first use, and both the item count and each bind read that same stored list. Each card shows the
 * package's prices and perks. Only a package flagged is_user_first gets a buy label and a working
 * click.
 */
package com.app.user.wallet.first_recharge

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.basic.event.ViewResIds
import app.databinding.CoinItemBinding
import app.moments.track.AccountTracker
import app.spans.setOnClickBlock
import com.app.business.runtime_parameter.RuntimeParametersUtil

class FirstRechargeAdapter(private val buyListener: (String, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computed once, on first access, and reused for every later count and bind.
     */
    private val gearList by lazy {
        FirstRechargeUtils.instance.sortFirstOptions()
    }


    override fun getItemCount(): Int {
        return gearList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Views made by onCreateViewHolder always carry a CoinItemBinding; if none is found, the
        // row is left unbound.
        val binding = DataBindingUtil.getBinding<CoinItemBinding>(holder.itemView)
        val data = gearList[position]

        binding?.apply {
            // The title depends on row position, not on package data. Rows 0 and 1 each get their
            // own label, and every row from 2 on shares the third.
            val title = when (position) {
                0 -> {
                    "福利一：价值"
                }

                1 -> {
                    "福利二：价值"
                }

                else -> {
                    "福利三：价值"
                }
            }
            titleText.text = title
            subtitleText.text = data.original_amount.toString()
            countText.text = data.amount.toString()
            amountText.text = "Vip会员*" + data.vip_days + "天"
            // The free card count scales with VIP days; for example, 7 days with
            // vipEnterMicFreePerDay of 2 shows 14.
            remarkText.text =
                    "免费上麦卡*" + data.vip_days * RuntimeParametersUtil.vipEnterMicFreePerDay
            valueText.text = "头像框*" + data.avatar_pendant_days + "天"

            // This branch sets the background as a side effect and also yields the label text,
            // which is empty for packages that aren't first-recharge.
            nameText.text = if (data.is_user_first) {
                nameText.setBackgroundResource(ViewResIds.layoutGrid)
                data.amount.toString() + "元立即抢购"
            } else {
                nameText.setBackgroundResource(ViewResIds.fieldCity)
                ""
            }
            // Only the first-recharge offer can be bought
            nameText.setOnClickBlock {
                if (data.is_user_first) {
                    AccountTracker.RechargeTracker.trackFirstCoinRechargeClick(data.id)
                    buyListener(data.id, data.amount)
                }
            }

            // Applies the new values at once, so a recycled row doesn't briefly show the previous
            // package.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder2(CoinItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    class ViewHolder2(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

}
