/*
 * Rebuilds the pricing-rules list from one server response. It starts with a base-price header and
 * one row per business type, then adds optional sections for distance, goods category, weight and
 * hour rules, each a header row with an empty value followed by its rows. After that it refreshes
 * the adapter. Exceptions thrown while building rows end in onFailure with the HTTP error toast,
 * as request failures do. hideLoading runs on every outcome.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.R
import com.melvonex.runuser.entity.run.PricingRulesItem
import com.melvonex.runuser.ui.activity.PricingRulesActivity
import util.ToastUtils

suspend fun PricingRulesActivity.loadPricingRules() {
    runCatching { Api.instance.runUserApi.getPricing(id) }.mapCatching { result ->
        if (result.status == 0) {
            // Assumes status 0 always comes with data. A null here throws inside mapCatching, so
            // it goes to onFailure.
            val rules = result.data!!
            // Clearing first keeps a repeated load from appending a second copy of the rows.
            items.clear()

            items.add(PricingRulesItem(getString(R.string.basePrice),""))
            rules.businessList.forEach {
                items.add(PricingRulesItem(
                    getString(when(it.type){
                        1 -> R.string.runOrder
                        2 -> R.string.buyOrder
                        3 -> R.string.specialOrder
                        else -> R.string.deliverOrder
                    }),
                    getString(R.string.feeFormat, it.startMoney)))

            }

            if (rules.distanceList.isNotEmpty()) {
                items.add(PricingRulesItem(getString(R.string.distancePrice),""))
                rules.distanceList.forEach {
                    // Entries starting at 0 are dropped, so a list holding only a 0 to 5 km entry
                    // still gets its header but no rows.
                    if (it.startKm > 0) {
                        items.add(PricingRulesItem(
                            getString(R.string.distanceFormat, it.startKm, it.endKm),
                            getString(R.string.distanceFeeFormat, it.money)))
                    }
                }
            }

            if (rules.categoryList.isNotEmpty()) {
                items.add(PricingRulesItem(getString(R.string.goodsPrice),""))
                rules.categoryList.forEach { items.add(PricingRulesItem(it.name, getString(R.string.feeFormat, it.money))) }
            }

            if (rules.weightList.isNotEmpty()) {
                items.add(PricingRulesItem(getString(R.string.weightPrice),""))
                rules.weightList.forEach {
                    // As with distance, entries starting at 0 kg are skipped while the section
                    // header stays.
                    if (it.startKg > 0) {
                        items.add(PricingRulesItem(
                            getString(R.string.weightFormat, it.startKg, it.endKg),
                            getString(R.string.weightFeeFormat, it.money)))
                    }
                }
            }

            if (rules.hourList.isNotEmpty()) {
                items.add(PricingRulesItem(getString(R.string.timePrice),""))
                // Hour rules have no such filter; every entry becomes a row.
                rules.hourList.forEach {
                    items.add(PricingRulesItem(
                        getString(R.string.timeFormat, it.startHour, it.endHour),
                        getString(R.string.feeFormat, it.money)))
                }
            }
            adapter.refresh()
        } else {
            if (result.msg != null) {
                ToastUtils.show(result.msg!!, 1)
            } else {
                ToastUtils.show(R.string.checkNetwork, 1)
            }
        }
    }.onFailure {
        logError("PricingRulesActivity", "get pricing request failed", it)
        ToastUtils.show(R.string.httpError, 1)
    }
    hideLoading()
}
