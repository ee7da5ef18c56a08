/*
 * Retrofit endpoints for income and withdrawal records: offset-paged listing, deletion over a
 * start/end date range, withdrawal submission, bank card binding and a captcha request. Each call
 * is a suspend function returning NetworkResult, reached through the lazily created shared
 * instance.
 */
package com.app.user.wallet.income

import com.app.user.wallet.income.detail.IncomeDetailJson
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IncomeApi {

    /**
     * Paging is by offset, so skip counts records already loaded; sort defaults to created_at
     * here, while getWithdrawRecords requires it.
     */
    @GET("api/v1/incomes/my")
    suspend fun getIncomeDetail(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "created_at"
    ) : NetworkResult<IncomeDetailJson>

    /**
     * Removes income records between the two timestamps; the response body stays untyped as Any.
     */
    @DELETE("api/v1/incomes")
    suspend fun deleteIncomes(
        @Query("start_date") startDate: Long,
        @Query("end_date") endDate: Long,
    ) : NetworkResult<Any>

    @GET("api/v1/withdraws")
    suspend fun getWithdrawRecords(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String
    ) : NetworkResult<WithdrawRecordListBean>

    @DELETE("api/v1/withdraws")
    suspend fun deleteWithdraws(
        @Query("start_date") startDate: Long,
        @Query("end_date") endDate: Long,
    ) : NetworkResult<Any>

    @POST("api/v2/withdraws")
    suspend fun withdrawBank(@Body body: WithdrawBankRequestBean) : NetworkResult<Any>

    /**
     * The v6 and v5 paths take the same body type, so the caller chooses which version to call.
     */
    @POST("api/v6/withdraws")
    suspend fun withdrawAliPayBigV6(@Body body: WithdrawAliPayBigBean) : NetworkResult<Any>

    @POST("api/v5/withdraws")
    suspend fun withdrawAliPayBigV5(@Body body: WithdrawAliPayBigBean) : NetworkResult<Any>

    @POST("api/v1/withdraws/bank_no/bind")
    suspend fun bindBankCard(@Body body: BankCardBody) : NetworkResult<Any>

    @POST("api/v1/withdraws/gongmall/captcha")
    suspend fun requestGongMallCaptcha(@Body body: WithdrawAliPayGongMallSignBean) : NetworkResult<Any>

    companion object {
        // Created from the shared RetrofitClient on first access and reused afterwards; lazy's
        // default mode synchronizes that first creation.
        val instance: IncomeApi by lazy { RetrofitClient.retrofit.create(IncomeApi::class.java) }
    }
}
