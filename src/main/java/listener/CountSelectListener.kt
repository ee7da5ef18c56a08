package listener

import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean

/** Told which gift count the user picked in the count popup. */
interface CountSelectListener {
    fun onCountSelected(countInfo: GetRuntimeParametersResponseBean.PresentationCountInfo)
}
