/*
 * Builds a JSON API client for the bytebot service and exposes one remote call,
 * applications.getLicenseStatus, as a request object. A caller sets up a Builder with the
 * transport, JSON factory, URLs, check suppression and request initializer, then calls build to
 * get a ByteBot. From the client, applications() gives the collection and getLicenseStatus(name)
 * gives a request. That factory method validates the name in the request's constructor and then
 * passes the request through the client's initialize hook before returning it, so optional
 * parameters such as debug are set afterwards and execute is called last. The
 * suppress-pattern-checks flag set on the Builder is read from the enclosing client each time a
 * name is validated.
 */
package com.google.api.services.bytebot.v1;

import com.google.api.services.bytebot.v1.model.GetLicenseStatusResponse;

import java.util.regex.Pattern;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import dagger.hilt.internal.Preconditions;

/**
 * Service definition for ByteBot (v1).
 *
 * <p>
 * This service uses {@link ByteBotRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
public class ByteBot extends AbstractGoogleJsonClient {

  // Note: Leave this static initializer at the top of the file.
  static {
    String version = GoogleUtils.VERSION;
    String sameVersion = GoogleUtils.VERSION;
  }

  /**
   * The default encoded root URL of the service. This is determined when the library is generated
   * and normally should not be changed.
   */
  public static final String DEFAULT_ROOT_URL = "https://bytebot.googleapis.com/";

  /**
   * The default encoded base URL of the service; the same as {@link #DEFAULT_ROOT_URL}.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL;

  /**
   * The default encoded service path of the service. This is determined when the library is
   * generated and normally should not be changed.
   */
  public static final String DEFAULT_SERVICE_PATH = "";

  /**
   * The default encoded batch path of the service. This is determined when the library is
   * generated and normally should not be changed.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer
   */
  public ByteBot(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // Delegates to the Builder so that clients made this way also get the default root URL, the
    // empty service path and the batch path set there, with every optional setting left at the
    // Builder's defaults.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  public ByteBot(Builder builder) {
    super(builder);
  }

  /**
   * An accessor for creating requests from the Applications collection.
   *
   * @return the resource collection
   */
  public Applications applications() {
    // Returns a fresh inner-class instance on each call; it holds no state of its own and reaches
    // the client through the enclosing ByteBot, so any number of these can be used
    // interchangeably.
    return new Applications();
  }

  /**
   * The "applications" collection of methods.
   */
  public class Applications {

    /**
     * Create a request for the method "applications.getLicenseStatus".
     *
     * This request holds the parameters needed by the bytebot server.  After setting any optional
     * parameters, call the {@link GetLicenseStatus#execute()} method to invoke the remote operation.
     *
     * @param name The name of this application. Format: applications/{application}
     * @return the request
     */
    public GetLicenseStatus getLicenseStatus(java.lang.String name) throws java.io.IOException {
      // The constructor rejects a null or badly formed name before initialize runs. Constructing
      // GetLicenseStatus directly instead of through this method skips the initializer step
      // entirely.
      GetLicenseStatus result = new GetLicenseStatus(name);
      initialize(result);
      return result;
    }

    /**
     * Returns the license status of this application.
     *
     * <p> Create a request for the method "applications.getLicenseStatus".
     */
    public class GetLicenseStatus extends ByteBotRequest<GetLicenseStatusResponse> {

      /**
       * The + in {+name} is URI-template reserved expansion, which leaves the slash inside the
       * name unescaped: name applications/abc expands to v1/applications/abc:getLicenseStatus.
       */
      private static final String REST_PATH = "v1/{+name}:getLicenseStatus";

      /**
       * Accepts exactly one non-empty segment after applications/, so applications/abc matches,
       * while applications/, applications/a/b and abc do not.
       */
      private final Pattern NAME_PATTERN =
          Pattern.compile("^applications/[^/]+$");

      /**
       * Returns the license status of this application.
       *
       * Create a request for the method "applications.getLicenseStatus".
       *
       * @param name The name of this application. Format: applications/{application}
       */
      public GetLicenseStatus(java.lang.String name) {
        // GET with null content means no request body, and the response is parsed into
        // GetLicenseStatusResponse; Java requires the super call first, so validation follows it.
        super(ByteBot.this, "GET", REST_PATH, null, GetLicenseStatusResponse.class);
        // Null is checked before the pattern so a missing name fails with this message rather than
        // inside the matcher; this check runs even when pattern checks are suppressed.
        Preconditions.checkNotNull(name, "Required parameter name must be specified.");
        this.name = name;
        // Pattern checks can be turned off through the Builder's setSuppressPatternChecks or
        // setSuppressAllChecks, in which case any non-null name is stored as given.
        if (!ByteBot.this.getSuppressPatternChecks()) {
          Preconditions.checkArgument(NAME_PATTERN.matcher(name).matches(),
                              "Parameter name must conform to the pattern " +
                              "^applications/[^/]+$");
        }
      }

      @Override
      public HttpRequest buildHttpRequestUsingHead() throws java.io.IOException {
        return super.buildHttpRequestUsingHead();
      }

      @Override
      public HttpResponse executeUsingHead() throws java.io.IOException {
        return super.executeUsingHead();
      }

      /**
       * Each override here only narrows the return type so chained calls keep returning
       * GetLicenseStatus; the cast holds because the base setters return this.
       */
      @Override
      public GetLicenseStatus set$Xgafv(java.lang.String $Xgafv) {
        return (GetLicenseStatus) super.set$Xgafv($Xgafv);
      }

      @Override
      public GetLicenseStatus setAccessToken(java.lang.String accessToken) {
        return (GetLicenseStatus) super.setAccessToken(accessToken);
      }

      @Override
      public GetLicenseStatus setAlt(java.lang.String alt) {
        return (GetLicenseStatus) super.setAlt(alt);
      }

      @Override
      public GetLicenseStatus setCallback(java.lang.String callback) {
        return (GetLicenseStatus) super.setCallback(callback);
      }

      @Override
      public GetLicenseStatus setFields(java.lang.String fields) {
        return (GetLicenseStatus) super.setFields(fields);
      }

      @Override
      public GetLicenseStatus setKey(java.lang.String key) {
        return (GetLicenseStatus) super.setKey(key);
      }

      @Override
      public GetLicenseStatus setOauthToken(java.lang.String oauthToken) {
        return (GetLicenseStatus) super.setOauthToken(oauthToken);
      }

      @Override
      public GetLicenseStatus setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (GetLicenseStatus) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public GetLicenseStatus setQuotaUser(java.lang.String quotaUser) {
        return (GetLicenseStatus) super.setQuotaUser(quotaUser);
      }

      @Override
      public GetLicenseStatus setUploadType(java.lang.String uploadType) {
        return (GetLicenseStatus) super.setUploadType(uploadType);
      }

      @Override
      public GetLicenseStatus setUploadProtocol(java.lang.String uploadProtocol) {
        return (GetLicenseStatus) super.setUploadProtocol(uploadProtocol);
      }

      /**
       * The "debug" query parameter.
       */
      @Key
      private java.lang.Boolean debug;

      /**
       * The "debug" query parameter.
       *
       * @return value or {@code null} for none
       */
      public java.lang.Boolean getDebug() {
        return debug;
      }

      /**
       * The "debug" query parameter.
       *
       * @param debug debug or {@code null} for none
       */
      public GetLicenseStatus setDebug(java.lang.Boolean debug) {
        // Null leaves the parameter unset; the value is only stored here and takes effect when the
        // request is executed.
        this.debug = debug;
        return this;
      }

      /**
       * The name of this application. Format: applications/{application}
       */
      @Key
      private java.lang.String name;

      /**
       * The name of this application. Format: applications/{application}
       *
       * @return value or {@code null} for none
       */
      public java.lang.String getName() {
        return name;
      }

      /**
       * The name of this application. Format: applications/{application}
       *
       * @param name name
       */
      public GetLicenseStatus setName(java.lang.String name) {
        // Validation runs before the assignment, so a name that fails the check throws and leaves
        // the previously stored name unchanged.
        if (!ByteBot.this.getSuppressPatternChecks()) {
          Preconditions.checkArgument(NAME_PATTERN.matcher(name).matches(),
                              "Parameter name must conform to the pattern " +
                              "^applications/[^/]+$");
        }
        this.name = name;
        return this;
      }

      /**
       * Generic setter for parameters by name, narrowed like the typed setters so chaining stays
       * on GetLicenseStatus.
       */
      @Override
      public GetLicenseStatus set(String parameterName, Object value) {
        return (GetLicenseStatus) super.set(parameterName, value);
      }
    }

  }

  /**
   * Called by Applications for every new request; when no GoogleClientRequestInitializer was set
   * on the Builder, requests carry only what the caller sets on them.
   */
  public void initialize(AbstractGoogleClientRequest httpClientRequest) throws java.io.IOException {
    if (getGoogleClientRequestInitializer() != null) {
      getGoogleClientRequestInitializer().initialize(httpClientRequest);
    }
  }

  /**
   * Builder for {@link ByteBot}.
   */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The root URL and empty service path passed here are only defaults; setRootUrl and
      // setServicePath can replace them before build.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // Batch path is not an argument of the base constructor, so it is applied right after it;
      // setBatchPath can still replace it later.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link ByteBot}. */
    @Override
    public ByteBot build() {
      // Passes this Builder to the ByteBot(Builder) constructor, which hands it straight to the
      // base client.
      return new ByteBot(this);
    }

    /**
     * These overrides only narrow the return type to Builder so settings can be chained in any
     * order before build.
     */
    @Override
    public Builder setRootUrl(String rootUrl) {
      super.setRootUrl(rootUrl);
      return this;
    }

    @Override
    public Builder setServicePath(String servicePath) {
      super.setServicePath(servicePath);
      return this;
    }

    @Override
    public Builder setBatchPath(String batchPath) {
      super.setBatchPath(batchPath);
      return this;
    }

    @Override
    public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
      super.setHttpRequestInitializer(httpRequestInitializer);
      return this;
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      super.setApplicationName(applicationName);
      return this;
    }

    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      super.setSuppressPatternChecks(suppressPatternChecks);
      return this;
    }

    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
      return this;
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      // Always suppresses both kinds of checks; the argument is not used.
      return setSuppressPatternChecks(true).setSuppressRequiredParameterChecks(true);
    }

    /**
     * Set the {@link ByteBotRequestInitializer}.
     */
    public Builder setByteBotRequestInitializer(
        ByteBotRequestInitializer bytebotRequestInitializer) {
      // Stores into the same slot as setGoogleClientRequestInitializer, so whichever of the two is
      // called last is the initializer the client uses.
      super.setGoogleClientRequestInitializer(bytebotRequestInitializer);
      return this;
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
      return this;
    }
  }
}
