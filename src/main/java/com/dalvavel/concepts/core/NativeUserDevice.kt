/*
 * Implements UserDevice with JNI external methods only, so every field, including the Platform
 * value returned by platform(), is produced and stored by native code.
 */
package com.dalvavel.concepts.core

class NativeUserDevice: UserDevice {
    /**
     * Left at 0 by Kotlin; no Kotlin code here reads or writes it after that.
     */
    private var nativePtr: Long = 0L
    override external fun setOwner(owner: String)
    override external fun owner(): String
    override external fun createdDate(): String
    override external fun setCreatedDate(createdDate: String)
    override external fun lastSignInDate(): String
    override external fun setLastSignInDate(lastSignInDate: String)
    override external fun platform(): Platform
    override external fun setPlatform(platform: Platform)
    override external fun systemVersion(): String
    override external fun setSystemVersion(systemVersion: String)
    override external fun deviceModel(): String
    override external fun setDeviceModel(deviceModel: String)
    override external fun appVersion(): String
    override external fun setAppVersion(appVersion: String)
    override external fun deviceID(): String
    override external fun setDeviceID(deviceID: String)
    override external fun save()
}
