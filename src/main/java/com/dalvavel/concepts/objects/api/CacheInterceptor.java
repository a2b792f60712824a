package com.dalvavel.concepts.objects.api;

import java.util.concurrent.TimeUnit;

import unnamed.CacheControl;
import unnamed.Chain;
import unnamed.Interceptor;
import unnamed.RealChain;
import unnamed.Response;
import unnamed.ResponseBuilder;

/** Marks every response as cacheable for one day. */
public final class CacheInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) {
    RealChain realChain = (RealChain) chain;
    Response response = realChain.proceed(realChain.request);
    // The third argument is one day in seconds, 86,400, which fits an int exactly; every other
    // directive is passed as false, -1 or null.
    CacheControl cacheControl = new CacheControl(false, false, (int) TimeUnit.DAYS.toSeconds(1), -1, false, false, false, -1, -1, false, false, false, null);
    ResponseBuilder builder = response.newBuilder();
    String headerValue = cacheControl.toString();
    // The header is built from that single CacheControl, so every response through this
    // interceptor ends up with the same one-day value.
    builder.headers.set("Cache-Control", headerValue);
    return builder.build();
  }
}
