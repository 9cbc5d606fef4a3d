/*
 * Fetches one page of the user's coupons, 20 rows per page, and merges it into the activity's
 * list. A refresh clears the list first; otherwise rows are appended.
 */
package app.activity.tasks

import api.Api
import app.util.LogUtils.logError
import com.melvonex.runuser.ui.activity.CouponActivity

/**
 * 读取我的优惠券分页数据
 */
suspend fun loadCouponPage(activity: CouponActivity, refresh: Boolean) =
    runCatching {
        Api.instance.runUserApi.getMyCoupons(
            activity.businessId, activity.businessType,
            activity.viewModel.currentPage(), 20
        )
    }
        .onSuccess { resp ->
            if (refresh)
                activity.coupons.clear()
            val rows = resp.notNullData
            if (rows.isNotEmpty())
                activity.coupons.addAll(rows)
            activity.viewModel.state.value = activity.coupons
            // A short page ends paging only on a non-refresh load; for example, 12 rows out of 20
            // set all content loaded, while a short first page after a refresh does not.
            if (!refresh && rows.size < 20) {
                activity.binding.recyclerView.setAllContentLoaded(true)
            }
            activity.viewModel.finishLoad()
        }
        .onFailure {
            logError("CouponActivity", "get my coupon request failed", it)
        }
        .also {
            activity.viewModel.loading.value = false
        }
