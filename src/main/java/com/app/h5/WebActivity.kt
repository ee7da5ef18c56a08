package com.app.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base2.BaseDataBindingActivity
import app.databinding2.WebPageBinding
import app.settings.item.ItemActionListener
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.blind.date.pan.xin.R

/**
 * Hosts WebFragment for a web page opened by address (APPModuleService.intentForH5/openWebView):
 * a title bar with the title and a back button above the page. Through the bridge the page may
 * hide the bar or close the screen (WebFragment's webHub).
 */
class WebActivity : BaseDataBindingActivity<WebPageBinding>() {

    private lateinit var viewModel: WebVM

    private val webHub = object : ItemActionListener {
        override fun onCancel() {
            finish()
        }

        override fun onChecked(check: Boolean) {
            viewModel.count.set(check.toVisibility())
        }
    }

    override fun getLayoutId() = R.layout.activity_web

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 22 is the data binding variable id of the view model
        viewModel = bindViewModel(this, 22, WebVM::class.java)
        viewModel.title.set(intent.getStringExtra(KEY_TITLE) ?: "")
        // A new fragment each time, also after a restart, so that it reports to this screen's hub.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                APPModuleService.getInstance().createWebFragment(intent.getStringExtra(KEY_URL) ?: "", webHub),
                "WebFragment"
            )
            .commit()
    }

    companion object {
        const val KEY_URL = "key_url"
        const val KEY_TITLE = "key_title"

        fun createIntent(context: Context, url: String, title: String?): Intent =
            Intent(context, WebActivity::class.java).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title)
    }
}
