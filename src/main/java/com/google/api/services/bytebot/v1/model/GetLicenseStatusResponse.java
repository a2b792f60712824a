/*
 * The licence status the ByteBot service returns for one application and account: the licence
 * name, its SKU, its status (for example "ACTIVE" or "EXPIRED") and the licensed user. Parsed from
 * the JSON response by the API client through the @Key fields.
 */
package com.google.api.services.bytebot.v1.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class GetLicenseStatusResponse extends GenericJson {

  @Key
  private java.lang.String name;

  @Key
  private java.lang.String skuName;

  @Key
  private java.lang.String status;

  @Key
  private LicenseUser user;

  public java.lang.String getName() {
    return name;
  }

  public GetLicenseStatusResponse setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  public java.lang.String getSkuName() {
    return skuName;
  }

  public GetLicenseStatusResponse setSkuName(java.lang.String skuName) {
    this.skuName = skuName;
    return this;
  }

  public java.lang.String getStatus() {
    return status;
  }

  public GetLicenseStatusResponse setStatus(java.lang.String status) {
    this.status = status;
    return this;
  }

  public LicenseUser getUser() {
    return user;
  }

  public GetLicenseStatusResponse setUser(LicenseUser user) {
    this.user = user;
    return this;
  }

  @Override
  public GetLicenseStatusResponse set(String fieldName, Object value) {
    return (GetLicenseStatusResponse) super.set(fieldName, value);
  }

  @Override
  public GetLicenseStatusResponse clone() {
    return (GetLicenseStatusResponse) super.clone();
  }
}
