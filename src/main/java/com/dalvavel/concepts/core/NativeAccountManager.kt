/*
 * Implements AccountManager wholly with external methods, so every license and login query is
 * answered by native code through JNI.
 */
package com.dalvavel.concepts.core

class NativeAccountManager : AccountManager {
  /**
   * No Kotlin code in this class reads or writes this field.
   */
  private var nativePtr: Long = 0

  override external fun expiredLicensePurchaseSource(): Int

  override external fun getLoginType(): Int

  override external fun hasValidLicense(): Boolean

  /**
   * Several license queries return Any, so callers must cast the result.
   */
  override external fun licenseOrganisationIDs(): Any

  override external fun licenseRoles(): Any

  override external fun licenseSources(): Any

  override external fun licenseStatus(): Any

  override external fun licenseTiers(): Any

  override external fun refreshCredentials(credentials: Array<String>)
}
