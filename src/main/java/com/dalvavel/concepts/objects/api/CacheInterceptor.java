/*
 * Rewrites each response coming back up the OkHttp chain so its Cache-Control header says max-age
 * of one day, replacing any value the server sent; the request passes through unchanged.
 */
package com.dalvavel.concepts.objects.api;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;

import okhttp3.Response;


/** Marks every response as cacheable for one day. */
public final class CacheInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws java.io.IOException {
    Chain realChain = chain;
    Response response = realChain.proceed(realChain.request());
    // One day converts to 86400 seconds; the long from toSeconds is cast to int because maxAge
    // takes an int.
    CacheControl cacheControl = new CacheControl.Builder().maxAge((int) TimeUnit.DAYS.toSeconds(1), TimeUnit.SECONDS).build();
    Response.Builder builder = response.newBuilder();
    String headerValue = cacheControl.toString();
    builder.header("Cache-Control", headerValue);
    return builder.build();
  }
}
