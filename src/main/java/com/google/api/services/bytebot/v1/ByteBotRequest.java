/*
 * Holds the standard query parameters shared by every bytebot request, plus the typed plumbing
 * that ties a request to its ByteBot client. Each parameter is a private field with a getter and a
 * setter that stores the value and returns this, so calls chain, and a null value leaves the
 * parameter unset. Subclasses such as GetLicenseStatus pass the HTTP method, path template, body
 * and response class up through the constructor and override the setters to return their own type.
 * T is the class the response is parsed into.
 */
package com.google.api.services.bytebot.v1;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * ByteBot request base class.
 *
 * @param <T> type of the response
 */
public abstract class ByteBotRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param bytebot The bytebot client
   * @param method HTTP Method
   * @param uriTemplate The URI template for the path
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public ByteBotRequest(ByteBot bytebot, String method, String uriTemplate,
      Object content, Class<T> responseClass) {
    // The client must be a ByteBot, which getAbstractGoogleClient relies on when it casts the
    // stored client back.
    super(bytebot, method, uriTemplate, content, responseClass);
  }

  /** V1 error format. */
  @Key("$.xgafv")
  private java.lang.String $Xgafv;

  /** V1 error format. */
  public java.lang.String get$Xgafv() {
    // Fields whose @Key carries an argument (this one, access_token, oauth_token, upload_protocol)
    // use that argument as the parameter name instead of the Java field name, so $Xgafv goes out
    // as $.xgafv.
    return $Xgafv;
  }

  /** V1 error format. */
  public ByteBotRequest<T> set$Xgafv(java.lang.String $Xgafv) {
    this.$Xgafv = $Xgafv;
    // Returns this typed as ByteBotRequest<T>; subclasses override each setter to re-cast so
    // chaining stays on their own type.
    return this;
  }

  /** OAuth access token. */
  @Key("access_token")
  private java.lang.String accessToken;

  /** OAuth access token. */
  public java.lang.String getAccessToken() {
    return accessToken;
  }

  /** OAuth access token. */
  public ByteBotRequest<T> setAccessToken(java.lang.String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  /** Data format for response. */
  @Key
  private java.lang.String alt;

  /** Data format for response. */
  public java.lang.String getAlt() {
    return alt;
  }

  /** Data format for response. */
  public ByteBotRequest<T> setAlt(java.lang.String alt) {
    this.alt = alt;
    return this;
  }

  /** JSONP */
  @Key
  private java.lang.String callback;

  /** JSONP */
  public java.lang.String getCallback() {
    return callback;
  }

  /** JSONP */
  public ByteBotRequest<T> setCallback(java.lang.String callback) {
    this.callback = callback;
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private java.lang.String fields;

  /** Selector specifying which fields to include in a partial response. */
  public java.lang.String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public ByteBotRequest<T> setFields(java.lang.String fields) {
    this.fields = fields;
    return this;
  }

  /**
   * API key.
   */
  @Key
  private java.lang.String key;

  /**
   * API key.
   */
  public java.lang.String getKey() {
    return key;
  }

  /**
   * API key.
   */
  public ByteBotRequest<T> setKey(java.lang.String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private java.lang.String oauthToken;

  /** OAuth 2.0 token for the current user. */
  public java.lang.String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public ByteBotRequest<T> setOauthToken(java.lang.String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @Key
  private java.lang.Boolean prettyPrint;

  /** Returns response with indentations and line breaks. */
  public java.lang.Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public ByteBotRequest<T> setPrettyPrint(java.lang.Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /**
   * Available to use for quota purposes for server-side applications.
   */
  @Key
  private java.lang.String quotaUser;

  /**
   * Available to use for quota purposes for server-side applications.
   */
  public java.lang.String getQuotaUser() {
    return quotaUser;
  }

  /**
   * Available to use for quota purposes for server-side applications.
   */
  public ByteBotRequest<T> setQuotaUser(java.lang.String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** Legacy upload protocol for media (e.g. "media", "multipart"). */
  @Key
  private java.lang.String uploadType;

  /** Legacy upload protocol for media (e.g. "media", "multipart"). */
  public java.lang.String getUploadType() {
    return uploadType;
  }

  /** Legacy upload protocol for media (e.g. "media", "multipart"). */
  public ByteBotRequest<T> setUploadType(java.lang.String uploadType) {
    this.uploadType = uploadType;
    return this;
  }

  /** Upload protocol for media (e.g. "raw", "multipart"). */
  @Key("upload_protocol")
  private java.lang.String uploadProtocol;

  /** Upload protocol for media (e.g. "raw", "multipart"). */
  public java.lang.String getUploadProtocol() {
    return uploadProtocol;
  }

  /** Upload protocol for media (e.g. "raw", "multipart"). */
  public ByteBotRequest<T> setUploadProtocol(java.lang.String uploadProtocol) {
    this.uploadProtocol = uploadProtocol;
    return this;
  }

  @Override
  public final ByteBot getAbstractGoogleClient() {
    // The cast holds because the constructor accepts only a ByteBot; final, so subclasses cannot
    // change the client type returned.
    return (ByteBot) super.getAbstractGoogleClient();
  }

  @Override
  public ByteBotRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    // Like the two overrides below, forwards to the base class and returns this so gzip and header
    // settings chain with the parameter setters.
    super.setDisableGZipContent(disableGZipContent);
    return this;
  }

  @Override
  public ByteBotRequest<T> setRequestHeaders(HttpHeaders headers) {
    super.setRequestHeaders(headers);
    return this;
  }

  @Override
  public ByteBotRequest<T> set(String parameterName, Object value) {
    // Generic route for parameters without a typed setter; GetLicenseStatus narrows its return
    // type again.
    super.set(parameterName, value);
    return this;
  }
}
