/*
 * Wires click handlers onto the buttons of an already-shown dialog, choosing by kind. Kind 0
 * treats the host as an OrderDetailActivity and hooks its cancel and confirm text views. Any other
 * kind treats the host as a PaymentActivity and hooks its done button. The view lookups run in
 * onShow, once the dialog is displayed.
 */
package app.activity.tasks

import android.app.Dialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import base.BaseActivity
import com.melvonex.runuser.R
import com.melvonex.runuser.ui.activity.OrderDetailActivity
import com.melvonex.runuser.ui.activity.PaymentActivity
import androidx.appcompat.app.AlertDialog

/**
 * 对话框显示监听器。
 *
 * 该监听器负责为对话框中的按钮设置点击监听器。
 *
 * 参数：
 *  - [target] 对话框所属的界面。
 *  - [dialog] 显示的对话框。
 *  - [kind] 0 为订单详情界面的对话框，其他值为支付界面的对话框。
 */
class DialogShowListener(
    private val target: BaseActivity,
    private val dialog: AlertDialog,
    private val kind: Int,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind is 0 but the host is some other
                // activity, so kind and target must agree.
                val activity = target as OrderDetailActivity
                val dialogBinding = (di as Dialog)
                val cancel = dialogBinding.findViewById<TextView>(R.id.cancel)
                val confirm = dialogBinding.findViewById<TextView>(R.id.confirm)

                // Both handlers get the same dialog, with code 0 for cancel and 1 for confirm, so
                // OrderDetailClickListener can tell the two buttons apart.
                cancel.setOnClickListener(OrderDetailClickListener(activity, dialog, 0))
                confirm.setOnClickListener(OrderDetailClickListener(activity, dialog, 1))
            }

            else -> {
                val activity = target as PaymentActivity
                val dialogBinding = (di as Dialog)
                // The !! throws NullPointerException here if the shown layout has no view with
                // this id.
                val done = dialogBinding.findViewById<Button>(R.id.done)!!

                done.setOnClickListener(ListItemClickListener(activity, 0, dialog))
            }
        }
    }
}
