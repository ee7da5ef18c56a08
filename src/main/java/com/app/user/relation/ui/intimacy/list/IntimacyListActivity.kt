/*
 * Hosts the intimacy list screen. On creation it puts a new IntimacyListFragment into the fragment
 * container and makes the title bar's back button finish the activity. newIntent gives callers an
 * explicit intent that opens it.
 */
package com.app.user.relation.ui.intimacy.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base2.BaseDataBindingActivity
import app.spans.SingleClickListener
import app.databinding.PageTitleBinding2
import app.basic.event.LayoutIds
import app.basic.event.ResourceIds

class IntimacyListActivity : BaseDataBindingActivity<PageTitleBinding2>() {

    override fun getLayoutId(): Int = LayoutIds.activity_intimacy_list

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragment_container, IntimacyListFragment.newInstance())
            .commit()

        // The !! makes a null binding throw here rather than skip the back-button setup.
        createBinding()!!.titleLayout.onBackClickListener = object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, IntimacyListActivity::class.java)
        }
    }
}
