/*
 * Adapts the generic JSON request initializer hook to bytebot requests: initializeJsonRequest
 * casts each request to ByteBotRequest and hands it to initializeByteBotRequest, which subclasses
 * override, while the base version does nothing.
 */
package com.google.api.services.bytebot.v1;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

/**
 * ByteBot request initializer.
 *
 * <p>
 * To add custom logic, extend it and override
 * {@link #initializeByteBotRequest(ByteBotRequest)}.
 * </p>
 */
public class ByteBotRequestInitializer extends CommonGoogleJsonClientRequestInitializer {

  /**
   * Constructor.
   */
  public ByteBotRequestInitializer(String rootUrl) {
    // The one-argument form leaves servicePath null.
    super(rootUrl, null);
  }

  public ByteBotRequestInitializer(String rootUrl, String servicePath) {
    super(rootUrl, servicePath);
  }

  /**
   * Initializes ByteBot request.
   *
   * <p>
   * Default implementation does nothing.
   * </p>
   *
   * @param request ByteBot request
   * @throws java.io.IOException I/O exception
   */
  public void initializeByteBotRequest(ByteBotRequest<?> request) throws java.io.IOException {
  }

  @Override
  public final void initializeJsonRequest(AbstractGoogleJsonClientRequest request) throws java.io.IOException {
    // Final so subclasses customize only through initializeByteBotRequest; the cast throws
    // ClassCastException for any request that is not a ByteBotRequest.
    initializeByteBotRequest((ByteBotRequest<?>) request);
  }

  /**
   * Constructor.
   */
  public ByteBotRequestInitializer() {
    // Passes null for both root URL and service path.
    super(null, null);
  }
}
