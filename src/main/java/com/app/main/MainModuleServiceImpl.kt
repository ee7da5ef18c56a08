package com.app.main

import android.content.Context
import android.content.Intent
import com.app.business.main.MainModuleService
import com.app.main.ui.about.AboutActivity

class MainModuleServiceImpl : MainModuleService {
    /**
     * Callers asking for the home intent receive AboutActivity's intent.
     */
    override fun intentForHome(context: Context): Intent {
        return AboutActivity.newIntent(context)
    }
}
