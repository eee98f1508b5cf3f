/*
 * Declares the app's endpoints for Retrofit: each suspend method makes one HTTP call whose JSON
 * reply the Gson converter from ApiModule parses into the return type. The POST bodies are maps
 * sent as JSON objects, and Gson's default settings leave out entries whose value is null.
 */
package com.oblavel.bitbak2024.data.remote

import api.ApiResponse
import app.entity.OperatorResponseEntity
import app.entity.ResponseEntity
import app.entity.SmartOperatorResponseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's API (paths relative to the base URL). */
interface ApiService {
    @GET("splash")
    suspend fun getSplashData(): ApiResponse

    @GET("smart-profiles")
    suspend fun getSmartProfiles(): SmartOperatorResponseEntity

    @POST("advertise")
    suspend fun sendAdvertiseInfo(@Body body: Map<String, String?>): ResponseEntity

    @GET("operators")
    suspend fun getOperators(): OperatorResponseEntity

    @POST("fcm-token")
    suspend fun sendFcmToken(@Body body: Map<String, String?>): ResponseEntity
}
