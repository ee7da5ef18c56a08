/*
 * Hosts a search screen with a text field, a clear icon and an action button, above a result
 * fragment placed into the container during onCreate. Tapping the action trims the text and hands
 * it to that fragment, which passes it on to its view model.
 */
package com.app.user.account.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.base2.BaseDataBindingActivity
import app.databinding.PageFormBinding
import app.basic.event.LayoutIds
import res.ViewIds
import app.basic.toast.ToastUtil
import app.spans.SingleClickListener
import app.spans.setOnClickBlock
import app.spans.toVisibility

class UserAccountSearchActivity: BaseDataBindingActivity<PageFormBinding>() {
    companion object {
        /**
         * Builds an explicit intent with no extras, since the screen reads no arguments.
         */
        fun createIntent(context: Context):Intent {
            return Intent(context,UserAccountSearchActivity::class.java)
        }
    }

    /**
     * Created once on first use and then kept, so the instance committed to the container is the
     * same one that later gets search calls.
     */
    private val searchResultFragment by lazy {
        UserAccountSearchResultFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleLayout.onBackClickListener = object :SingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        }
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the clear icon only while the field holds text; typing "a" shows it, and
                // deleting back to "" hides it.
                binding.iconView.setVisibility((!s.toString().isEmpty()).toVisibility())
            }
        })
        binding.iconView.setOnClickBlock {
            binding.inputEdit.setText("")
        }
        // Replaces any input filters with an empty array, so no filter limits what the field
        // accepts.
        binding.inputEdit.setFilters(arrayOf())
        binding.actionText.setOnClickBlock {
            // Trimming makes input of only spaces count as empty; then the field's hint is shown
            // as a toast and no search runs.
            val input = binding.inputEdit.getText().trim().toString()
            if (input.isEmpty()) {
                ToastUtil.show(binding.inputEdit.getHint())
                return@setOnClickBlock
            }
            searchResultFragment.search(input)
        }
        // The commit does not run at once, so the fragment may not be added yet; its search method
        // ignores calls until it is.
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, searchResultFragment)
            .commit()

    }

    override fun getLayoutId(): Int {
        return LayoutIds.userAccountSearch
    }
}
