/*
 * Opens an editor screen for a single order. createIntent puts the OrderModel into the intent as a
 * serializable extra under "ORDER_MODEL". onCreate reads it back, sets the layout and places an
 * OrderEditorFragment built from that order into the fragment container.
 */
package lozi.loship_driver.screens.order_edit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import lozi.loship_driver.R
import lozi.loship_driver.common.activity.BaseActivity
import lozi.loship_driver.model.OrderModel

import unnamed.FragmentNavigator
import unnamed.OrderEditorFragment

class OrderEditorActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context?, order: OrderModel): Intent {
           return  Intent(context, OrderEditorActivity::class.java).apply {
               putExtra("ORDER_MODEL", order)
           }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extras or this key are missing, so the activity has to be started
        // with an intent from createIntent.
        val order = intent.extras?.getSerializable("ORDER_MODEL") as OrderModel

        setContentView(R.layout.activity_order_editor)
        val fragment = OrderEditorFragment.newInstance(order)
        FragmentNavigator.replace(supportFragmentManager, fragment, R.id.fragment_container)
    }
}
