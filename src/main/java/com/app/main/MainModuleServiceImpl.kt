package com.app.main

import android.content.Context
import android.content.Intent
import com.app.business.main.MainModuleService
import com.app.main.ui.about.AboutActivity

class MainModuleServiceImpl : MainModuleService {
    /**
     * The settings page's "my info" entry: the about page.
     */
    override fun intentForHome(context: Context): Intent {
        return AboutActivity.createIntent(context)
    }
}
