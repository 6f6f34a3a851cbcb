package com.app.blessapp.network

import com.app.blessapp.constant.ApiConstant
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the REST client. The server address is the system property "blessapp.baseUrl", or
 * ApiConstant.BASE_URL when it is not set. No connection is kept for reuse: OkHttp 3.14 can retry
 * forever on a kept connection whose call was cancelled (a screen disposing its request) as it opened.
 */
object RetrofitUtil {

    val baseUrl: String
        get() = System.getProperty("blessapp.baseUrl", ApiConstant.BASE_URL).trimEnd('/')

    fun createBaseApiService(): ApiInterface {
        return Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .client(OkHttpClient.Builder().connectionPool(ConnectionPool(0, 1, TimeUnit.MINUTES)).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }
}
