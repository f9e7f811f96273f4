package com.symero.planyourgramScheduler.data.source

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's network and data providers. Every base URL goes through ServerSetting.url, so the
 * plann.server setting can point it at a server on this machine.
 */
class RepositoryDataModule {

    fun provideGson(): Gson = GsonBuilder().create()

    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(ServerSetting.url(BASE_URL))
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    companion object {
        const val BASE_URL = "https://api.service.example/api/v4/"
    }
}
