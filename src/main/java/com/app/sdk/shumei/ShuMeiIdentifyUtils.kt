/*
 * Sends text or image URLs through `SDKRepo` for a content check on a background coroutine, then
 * reports the verdict to an optional callback on the Main dispatcher. Every public method returns
 * at once; results only arrive through the callbacks. The text helpers all go through
 * `identifyText`, differing only in type, target id, error toast and whether the contact flag is
 * passed on. `identifyImage` splits the URLs into allowed and blocked lists when the batch is
 * blocked. A rejected result shows a toast, but a failed request does not.
 */
package com.app.sdk.shumei

import identify.ShuMeiImageIdentifyType
import identify.ShuMeiTextType

import app.basic.toast.AppContextHolder
import app.spans.showToast

import com.app.sdk.SDKRepo
import com.basic.util.KLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton, so every caller shares one scope and one repository instance.
 */
object ShuMeiIdentifyUtils {

    /**
     * Created on first use and shared by all checks. No code here cancels it, so launched checks
     * outlive the screen that started them.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Default + Job())
    }

    /**
     * Created lazily once and reused for every request.
     */
    private val repo: SDKRepo by lazy {
        SDKRepo()
    }

    /**
     * If the request succeeds but carries no data, the callback is never invoked. The second
     * Boolean is the response's `is_contact` flag.
     */
    fun identifyText(
        text: String,
        type: ShuMeiTextType,
        targetId: String? = null,
        errorText: String = "您发送的内容不符合平台规范，请修改后重试",
        onCallBack: ((Boolean, Boolean) -> Unit)? = null
    ) {
        scope.launch {
            KLog.logInfo("ShuMeiIdentifyLog", "\n识别文本 : $text\n识别类型 : ${type.label()}")
            // `targetId` stays null for every caller except `identifyTextWithTarget`.
            val response = repo.identifyText(text, type.code(), targetId)
            // On failure the callback runs on the Main dispatcher and gets (false, false), so
            // it cannot be told apart from a non-contact rejection.
            if (response.isFailure) {
                withContext(Dispatchers.Main) {
                    onCallBack?.invoke(false, false)
                }
                return@launch
            }
            KLog.logInfo("ShuMeiIdentifyLog", "\n识别结果 : ${response.data}\n是否通过 : ${response.data?.risk_level == "PASS"}")
            response.data?.let {
                withContext(Dispatchers.Main) {
                    // Only the exact string "PASS" counts as a pass. Any other risk level shows
                    // `errorText` and reports false.
                    if (it.risk_level == "PASS") {
                        KLog.logInfo("ShuMeiIdentifyLog", "识别通过")
                        onCallBack?.invoke(true, it.is_contact)
                    } else {
                        KLog.logInfo("ShuMeiIdentifyLog", "识别不通过 , 原因 : ${it.risk_description}")
                        showToast(errorText)
                        onCallBack?.invoke(false, it.is_contact)
                    }
                }
            }
        }
    }

    /**
     * This wrapper and the two below drop the contact flag and use the text type named in each
     * call.
     */
    fun identifyGroupChat(
        text: String,
        onCallBack: ((Boolean) -> Unit)?
    ) {
        identifyText(text, ShuMeiTextType.GroupChat, onCallBack = { isPass, _ ->
            onCallBack?.invoke(isPass)
        })
    }

    fun identifyNick(
        text: String,
        onCallBack: ((Boolean) -> Unit)?
    ) {
        // Only the nickname check replaces the default error toast text.
        identifyText(text, ShuMeiTextType.Nick, errorText = "您的昵称不符合平台规范，请修改后重试", onCallBack = { isPass, _ ->
            onCallBack?.invoke(isPass)
        })
    }

    fun identifyPosting(
        text: String,
        onCallBack: ((Boolean) -> Unit)?
    ) {
        identifyText(text, ShuMeiTextType.Posting, onCallBack = { isPass, _ ->
            onCallBack?.invoke(isPass)
        })
    }

    fun identifyTextWithTarget(
        text: String,
        targetId: String,
        onCallBack: ((Boolean, Boolean) -> Unit)?
    ) {
        // Keeps both callback flags, unlike the other wrappers.
        identifyText(text, ShuMeiTextType.Target, targetId, onCallBack = onCallBack)
    }

    // Callback receives (passed, urls that passed, urls that were blocked).
    fun identifyImage(urlList: List<String>, type: ShuMeiImageIdentifyType, errorText: String = "您发送的内容不符合平台规范，请修改后重试", callback: ((Boolean, List<String>?, List<String>?) -> Unit)? = null) {
        scope.launch {
            val response = repo.identifyImage(urlList, type.code())
            // Failure reports (false, null, null) on the Main dispatcher, without a toast.
            if (response.isFailure) {
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, null, null)
                }
                return@launch
            }
            // A non-blocked result returns here, on the main thread, before the Main switch
            // below.
            if (response.data != null && response.data!!.isBlock().not()) {
                withContext(Dispatchers.Main) {
                    // `toList()` hands the callback its own list rather than the caller's
                    // `urlList`.
                    callback?.invoke(true, urlList.toList(), null)
                }
                return@launch
            }
            response.data?.let {
                withContext(Dispatchers.Main) {
                    if (it.isBlock().not()) {
                        KLog.logInfo("ShuMeiIdentifyLog", "识别通过")
                        callback?.invoke(true, urlList.toList(), null)
                    } else {
                        KLog.logInfo("ShuMeiIdentifyLog", "识别不通过")
                        showToast(errorText)
                        // For example, if `urlList` is [a, b, c] and `needReviews` marks only b as
                        // blocked, the callback gets ([a, c], [b]). Entries with a null image are
                        // ignored. If `needReviews` is null, every URL stays in the success list
                        // even though the result is false.
                        val failList = mutableListOf<String>()
                        val successList = urlList.toMutableList()
                        it.needReviews?.forEach { imgBean ->
                            imgBean.image?.let { imgPath ->
                                if (imgBean.isBlock()) {
                                    failList.add(imgPath)
                                    // `remove` drops only the first match, so a URL listed twice
                                    // keeps one copy in the success list.
                                    successList.remove(imgPath)
                                }
                            }
                        }
                        callback?.invoke(false, successList, failList)
                    }
                }
            }
        }
    }

}
