/*
 * Screen where the user enters a bank card number and submits it. The action button checks the
 * input. It then launches a lifecycle coroutine that shows a loading state, calls
 * IncomeRepo.bindBankCard and clears the loading state. Only on success does it show a toast and
 * close the screen.
 */
package com.app.user.wallet.withdraw.bing_card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base2.BaseDataBindingActivity
import app.base2.LoadingState
import com.app.user.R
import app.databinding.TextInputBindingBase
import com.app.user.wallet.income.IncomeRepo
import app.spans.setOnClickBlock
import kotlinx.coroutines.launch
import app.basic.toast.ToastUtil

class BindBankCardActivity : BaseDataBindingActivity<TextInputBindingBase>() {
    override fun getLayoutId(): Int {
        return R.layout.bind_bank_card
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context,BindBankCardActivity::class.java)
        }
    }

    /**
     * Created on first use, which is the first submit.
     */
    private val repository: IncomeRepo by lazy {
        IncomeRepo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        binding.imageView.setOnClickBlock {
            finish()
        }
        binding.actionText.setOnClickBlock {
            // The text is taken as typed, without trimming, so whitespace-only input passes the
            // empty check.
            val bankCard = binding.inputEdit.text.toString()
            // Without a card number, show the input hint instead of submitting
            if (bankCard.isEmpty()){
                ToastUtil.show(binding.inputEdit.hint)
                return@setOnClickBlock
            }
            lifecycleScope.launch {
                handleUiEvent(LoadingState.createLoading())
                val baseResponse = repository.bindBankCard(bankCard)
                // On failure the loading state is cleared and the screen stays open; no message is
                // shown here.
                if (!baseResponse.isSuccess){
                    handleUiEvent(LoadingState.createDefault())
                    return@launch
                }
                handleUiEvent(LoadingState.createDefault())
                ToastUtil.show("绑定成功")
                finish()
            }
        }
    }
}
