package com.app.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** Hosts WebFragment for a web page opened by address (APPModuleService.intentForH5/openWebView). */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        title = intent.getStringExtra(KEY_TITLE) ?: ""
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, WebFragment.newInstance(intent.getStringExtra(KEY_URL) ?: "", null))
                .commit()
        }
    }

    companion object {
        const val KEY_URL = "key_url"
        const val KEY_TITLE = "key_title"

        fun createIntent(context: Context, url: String, title: String?): Intent =
            Intent(context, WebActivity::class.java).putExtra(KEY_URL, url).putExtra(KEY_TITLE, title)
    }
}
