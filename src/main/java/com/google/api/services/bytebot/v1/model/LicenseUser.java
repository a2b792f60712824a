/*
 * The licensed user in a GetLicenseStatusResponse: the customer the licence belongs to and
 * whether the user is an educational user.
 */
package com.google.api.services.bytebot.v1.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class LicenseUser extends GenericJson {

  @Key
  private java.lang.String customerId;

  @Key
  private java.lang.Boolean isEducationalUser;

  public java.lang.String getCustomerId() {
    return customerId;
  }

  public LicenseUser setCustomerId(java.lang.String customerId) {
    this.customerId = customerId;
    return this;
  }

  public java.lang.Boolean getIsEducationalUser() {
    return isEducationalUser;
  }

  public LicenseUser setIsEducationalUser(java.lang.Boolean isEducationalUser) {
    this.isEducationalUser = isEducationalUser;
    return this;
  }

  @Override
  public LicenseUser set(String fieldName, Object value) {
    return (LicenseUser) super.set(fieldName, value);
  }

  @Override
  public LicenseUser clone() {
    return (LicenseUser) super.clone();
  }
}
