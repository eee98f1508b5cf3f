/*
 * Builds a new Retrofit instance and ApiService on every call and reads the baseUrl setting at
 * that moment. A changed setting therefore applies only to services built afterwards.
 */
package com.oblavel.bitbak2024.data.remote.di

import android.content.Context
import app.prefs.AppPrefs
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.data.remote.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Provides the API service; its base URL is the baseUrl setting, else the api_base_url string. */
class ApiModule {
    fun provideApiService(context: Context): ApiService =
        Retrofit.Builder()
            .baseUrl(AppPrefs.baseUrl ?: context.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
}
