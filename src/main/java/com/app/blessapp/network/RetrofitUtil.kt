package com.app.blessapp.network

import com.app.blessapp.constant.ApiConstant
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the REST client. The server address is the system property "blessapp.baseUrl", or
 * ApiConstant.BASE_URL when it is not set.
 */
object RetrofitUtil {

    val baseUrl: String
        get() = System.getProperty("blessapp.baseUrl", ApiConstant.BASE_URL).trimEnd('/')

    fun createBaseApiService(): ApiInterface {
        return Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
