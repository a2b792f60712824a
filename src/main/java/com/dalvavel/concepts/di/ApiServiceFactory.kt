/*
 * Builds the HelpApi client with Retrofit, using Gson to parse JSON bodies and the RxJava2 adapter
 * so API methods can return Rx types.
 */
package com.dalvavel.concepts.di

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.dalvavel.concepts.rest.HelpApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {

  fun create() : HelpApi {
    val retrofit = Retrofit.Builder()
      .baseUrl("https://help.example/")
      .addConverterFactory(GsonConverterFactory.create())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build()
    return retrofit.create(HelpApi::class.java)
  }
}
