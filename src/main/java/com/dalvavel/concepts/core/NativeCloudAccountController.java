/*
 * Connects the cloud account interface to a native implementation covering sign-up, sign-in and
 * re-authentication by email, Apple or Google credentials, profile edits, password and email
 * changes, social links, listeners, sign-out and account deletion. Each interface method passes
 * this object and a lambda to NativeCallKt.callNative. The lambda calls a public static dispatch
 * helper, which forwards the captured arguments to a private native method. Helpers for void calls
 * return Unit.INSTANCE so every lambda yields a value. Getters cast callNative's Object result
 * back to their declared type, while state-changing calls return nothing and report back only
 * through the callback object they pass along.
 */
package com.dalvavel.concepts.core;

import com.dalvavel.concepts.core.Cloud.CloudAccountController;
import com.dalvavel.concepts.core.Cloud.CloudAccountListener;
import com.dalvavel.concepts.core.Cloud.CloudAccountProperties;
import com.dalvavel.concepts.core.Cloud.CloudResult;
import com.dalvavel.concepts.core.Cloud.CloudState;
import com.dalvavel.concepts.core.Cloud.EmailResult;
import com.dalvavel.concepts.core.Cloud.GetLoginMethodResult;
import com.dalvavel.concepts.core.Cloud.UserIdentifierType;
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire;

import kotlin.Unit;

/**
 * Every operation exists three times: a private native method, a static dispatch helper that takes
 * the controller last as _v, and the public override that routes through callNative. A new
 * operation needs all three, with the same argument order at each level.
 */
public final class NativeCloudAccountController extends NativeObject implements CloudAccountController {

    /**
     * Reads the account state directly from native code. This class keeps no fields, so each call
     * crosses into native code again and nothing is cached on the Java side.
     */
    public static
    final CloudState dispatchState(NativeCloudAccountController _v) { return _v.stateImpl(); }

    private
    final native CloudState stateImpl();

    /**
     * Like dispatchState, this returns whatever the native method produces, with no Java-side copy
     * or default.
     */
    public static
    final CloudAccountProperties dispatchProperties(NativeCloudAccountController _v) { return _v.propertiesImpl(); }

    private
    final native CloudAccountProperties propertiesImpl();

    /**
     * The result callback is handed to native code unchanged. The email is the only input, and
     * this call returns nothing, so a caller can learn whether the reset went through only from
     * result.
     */
    public static
    final Unit dispatchResetPassword(String email, CloudResult result, NativeCloudAccountController _v) { _v.resetPasswordImpl(email, result); return Unit.INSTANCE; }

    private
    final native void resetPasswordImpl(String email, CloudResult result);

    public static
    final UserQuestionnaire dispatchUserQuestionnaire(NativeCloudAccountController _v) { return _v.userQuestionnaireImpl(); }

    private
    final native UserQuestionnaire userQuestionnaireImpl();

    /**
     * Pairs with dispatchUserQuestionnaire. The getter hands the questionnaire back directly,
     * while this setter returns nothing and reports completion only through result.
     */
    public static
    final Unit dispatchSetUserQuestionnaire(UserQuestionnaire userQuestionnaire, CloudResult result, NativeCloudAccountController _v) { _v.setUserQuestionnaireImpl(userQuestionnaire, result); return Unit.INSTANCE; }

    private
    final native void setUserQuestionnaireImpl(UserQuestionnaire userQuestionnaire, CloudResult result);

    /**
     * Name, email, profile URL and the two boolean preferences each have their own setter of the
     * same shape: one value plus a CloudResult. None of them validates its value before it reaches
     * native code.
     */
    public static
    final Unit dispatchSetName(String name, CloudResult result, NativeCloudAccountController _v) { _v.setNameImpl(name, result); return Unit.INSTANCE; }

    private
    final native void setNameImpl(String name, CloudResult result);

    public static
    final Unit dispatchSetEmail(String email, CloudResult result, NativeCloudAccountController _v) { _v.setEmailImpl(email, result); return Unit.INSTANCE; }

    private
    final native void setEmailImpl(String email, CloudResult result);

    public static
    final Unit dispatchSetProfileImageURL(String url, CloudResult result, NativeCloudAccountController _v) { _v.setProfileImageURLImpl(url, result); return Unit.INSTANCE; }

    private
    final native void setProfileImageURLImpl(String url, CloudResult result);

    /**
     * The flag is forwarded as a primitive boolean, so unlike the String setters it can never be
     * null.
     */
    public static
    final Unit dispatchSetReceiveEmailMarketing(boolean receiveEmailMarketing, CloudResult result, NativeCloudAccountController _v) { _v.setReceiveEmailMarketingImpl(receiveEmailMarketing, result); return Unit.INSTANCE; }

    private
    final native void setReceiveEmailMarketingImpl(boolean receiveEmailMarketing, CloudResult result);

    public static
    final Unit dispatchSetBetaInterest(boolean betaInterest, CloudResult result, NativeCloudAccountController _v) { _v.setBetaInterestImpl(betaInterest, result); return Unit.INSTANCE; }

    private
    final native void setBetaInterestImpl(boolean betaInterest, CloudResult result);

    /**
     * Both passwords are plain Strings forwarded in the order oldPassword, then newPassword. The
     * compiler cannot catch a swap at any of the three levels, so the order must be kept identical
     * in the override, this helper and the native signature.
     */
    public static
    final Unit dispatchChangePassword(String oldPassword, String newPassword, CloudResult result, NativeCloudAccountController _v) { _v.changePasswordImpl(oldPassword, newPassword, result); return Unit.INSTANCE; }

    private
    final native void changePasswordImpl(String oldPassword, String newPassword, CloudResult result);

    public static
    final Unit dispatchConfirmEmail(String token, CloudResult result, NativeCloudAccountController _v) { _v.confirmEmailImpl(token, result); return Unit.INSTANCE; }

    private
    final native void confirmEmailImpl(String token, CloudResult result);

    /**
     * Sign-up takes a fullName in addition to the credentials that emailSignin uses. The two calls
     * reach separate native methods, so the choice between them is made by the caller.
     */
    public static
    final Unit dispatchEmailSignup(String email, String password, String fullName, CloudResult result, NativeCloudAccountController _v) { _v.emailSignupImpl(email, password, fullName, result); return Unit.INSTANCE; }

    private
    final native void emailSignupImpl(String email, String password, String fullName, CloudResult result);

    public static
    final Unit dispatchEmailSignin(String email, String password, CloudResult result, NativeCloudAccountController _v) { _v.emailSigninImpl(email, password, result); return Unit.INSTANCE; }

    private
    final native void emailSigninImpl(String email, String password, CloudResult result);

    /**
     * Apple sign-up carries five arguments in the order accessToken, authorizationCode, name,
     * email, result. The native signature depends on exactly this order.
     */
    public static
    final Unit dispatchAppleSignup(String accessToken, String authorizationCode, String name, String email, CloudResult result, NativeCloudAccountController _v) { _v.appleSignupImpl(accessToken, authorizationCode, name, email, result); return Unit.INSTANCE; }

    private
    final native void appleSignupImpl(String accessToken, String authorizationCode, String name, String email, CloudResult result);

    public static
    final Unit dispatchAppleSignin(String accessToken, String authorizationCode, CloudResult result, NativeCloudAccountController _v) { _v.appleSigninImpl(accessToken, authorizationCode, result); return Unit.INSTANCE; }

    private
    final native void appleSigninImpl(String accessToken, String authorizationCode, CloudResult result);

    /**
     * appleReAuth takes the same arguments as appleSignin but reaches a separate native entry, so
     * the two cannot be merged at this layer.
     */
    public static
    final Unit dispatchAppleReAuth(String accessToken, String authorizationCode, CloudResult result, NativeCloudAccountController _v) { _v.appleReAuthImpl(accessToken, authorizationCode, result); return Unit.INSTANCE; }

    private
    final native void appleReAuthImpl(String accessToken, String authorizationCode, CloudResult result);

    /**
     * Unlike the other Apple calls, this one reports through an EmailResult rather than a
     * CloudResult, so callers need a different callback type.
     */
    public static
    final Unit dispatchUpsertAndReturnAppleAuth(String accessToken, String authorizationCode, String email, EmailResult result, NativeCloudAccountController _v) { _v.upsertAndReturnAppleAuthImpl(accessToken, authorizationCode, email, result); return Unit.INSTANCE; }

    private
    final native void upsertAndReturnAppleAuthImpl(String accessToken, String authorizationCode, String email, EmailResult result);

    /**
     * Google calls identify the user by idToken. Sign-up also carries email and fullName, while
     * dispatchGoogleSignin needs only the token.
     */
    public static
    final Unit dispatchGoogleSignup(String idToken, String email, String fullName, CloudResult result, NativeCloudAccountController _v) { _v.googleSignupImpl(idToken, email, fullName, result); return Unit.INSTANCE; }

    private
    final native void googleSignupImpl(String idToken, String email, String fullName, CloudResult result);

    public static
    final Unit dispatchGoogleSignin(String idToken, CloudResult result, NativeCloudAccountController _v) { _v.googleSigninImpl(idToken, result); return Unit.INSTANCE; }

    private
    final native void googleSigninImpl(String idToken, CloudResult result);

    /**
     * The outcome comes back through GetLoginMethodResult, the only callback type of its kind in
     * this class, and the email is looked up together with the given identifier type.
     */
    public static
    final Unit dispatchGetLoginMethod(UserIdentifierType userIdentifierType, String email, GetLoginMethodResult result, NativeCloudAccountController _v) { _v.getLoginMethodImpl(userIdentifierType, email, result); return Unit.INSTANCE; }

    private
    final native void getLoginMethodImpl(UserIdentifierType userIdentifierType, String email, GetLoginMethodResult result);

    /**
     * Listener registration takes no callback and returns nothing. Any confirmation has to come
     * through the listener itself once native code calls it.
     */
    public static
    final Unit dispatchAddListener(CloudAccountListener listener, NativeCloudAccountController _v) { _v.addListenerImpl(listener); return Unit.INSTANCE; }

    private
    final native void addListenerImpl(CloudAccountListener listener);

    /**
     * The argument order here is accessToken, userIdentifierType, idToken: the type sits between
     * the two tokens, unlike the other social calls, and must stay in that position at every
     * level.
     */
    public static
    final Unit dispatchConnectSocial(String accessToken, UserIdentifierType userIdentifierType, String idToken, CloudResult result, NativeCloudAccountController _v) { _v.connectSocialImpl(accessToken, userIdentifierType, idToken, result); return Unit.INSTANCE; }

    private
    final native void connectSocialImpl(String accessToken, UserIdentifierType userIdentifierType, String idToken, CloudResult result);

    /**
     * Disconnecting needs only the identifier type, with no tokens, plus the result callback.
     */
    public static
    final Unit dispatchDisconnectSocial(UserIdentifierType userIdentifierType, CloudResult result, NativeCloudAccountController _v) { _v.disconnectSocialImpl(userIdentifierType, result); return Unit.INSTANCE; }

    private
    final native void disconnectSocialImpl(UserIdentifierType userIdentifierType, CloudResult result);

    /**
     * Takes the listener object itself. A caller removing a listener should keep and pass the same
     * reference it gave to addListener.
     */
    public static
    final Unit dispatchRemoveListener(CloudAccountListener listener, NativeCloudAccountController _v) { _v.removeListenerImpl(listener); return Unit.INSTANCE; }

    private
    final native void removeListenerImpl(CloudAccountListener listener);

    public static
    final Unit dispatchResendConfirmationEmail(CloudResult result, NativeCloudAccountController _v) { _v.resendConfirmationEmailImpl(result); return Unit.INSTANCE; }

    private
    final native void resendConfirmationEmailImpl(CloudResult result);

    /**
     * The reset flag is passed through untouched. What it changes on sign-out is decided on the
     * native side.
     */
    public static
    final Unit dispatchSignout(boolean reset, CloudResult result, NativeCloudAccountController _v) { _v.signoutImpl(reset, result); return Unit.INSTANCE; }

    private
    final native void signoutImpl(boolean reset, CloudResult result);

    /**
     * Returns a primitive boolean. The lambda in canSafelySignout boxes it into a Boolean when
     * passing it through callNative.
     */
    public static
    final boolean dispatchCanSafelySignout(NativeCloudAccountController _v) { return _v.canSafelySignoutImpl(); }

    private
    final native boolean canSafelySignoutImpl();

    public static
    final Unit dispatchDeleteAccount(CloudResult result, NativeCloudAccountController _v) { _v.deleteAccountImpl(result); return Unit.INSTANCE; }

    private
    final native void deleteAccountImpl(CloudResult result);

    /**
     * Takes no arguments and no callback, so nothing is reported back to the caller from this
     * call.
     */
    public static
    final Unit dispatchPublicSignin(NativeCloudAccountController _v) { _v.publicSigninImpl(); return Unit.INSTANCE; }

    private
    final native void publicSigninImpl();

    @Override
    public
    final CloudState state() {
        // Casts callNative's Object result back to CloudState. A change to the native return type
        // would only show up here as a ClassCastException at run time.
        return (CloudState) NativeCallKt.callNative(this, controller -> dispatchState(controller));
    }

    @Override
    public
    final CloudAccountProperties properties() {
        return (CloudAccountProperties) NativeCallKt.callNative(this, controller -> dispatchProperties(controller));
    }

    @Override
    public
    final void resetPassword(String email, CloudResult result) {
        // The lambda captures email and result from this frame. The override itself has no other
        // logic, so any pre-checks would have to be added before this call.
        NativeCallKt.callNative(this, controller -> dispatchResetPassword(email, result, controller));
    }

    @Override
    public
    final UserQuestionnaire userQuestionnaire() {
        return (UserQuestionnaire) NativeCallKt.callNative(this, controller -> dispatchUserQuestionnaire(controller));
    }

    @Override
    public
    final void setUserQuestionnaire(UserQuestionnaire userQuestionnaire, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchSetUserQuestionnaire(userQuestionnaire, result, controller));
    }

    @Override
    public
    final void setName(String name, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchSetName(name, result, controller));
    }

    @Override
    public
    final void setEmail(String email, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchSetEmail(email, result, controller));
    }

    @Override
    public
    final void setProfileImageURL(String url, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchSetProfileImageURL(url, result, controller));
    }

    @Override
    public
    final void setReceiveEmailMarketing(boolean receiveEmailMarketing, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchSetReceiveEmailMarketing(receiveEmailMarketing, result, controller));
    }

    @Override
    public
    final void setBetaInterest(boolean betaInterest, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchSetBetaInterest(betaInterest, result, controller));
    }

    @Override
    public
    final void changePassword(String oldPassword, String newPassword, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchChangePassword(oldPassword, newPassword, result, controller));
    }

    @Override
    public
    final void confirmEmail(String token, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchConfirmEmail(token, result, controller));
    }

    @Override
    public
    final void emailSignup(String email, String password, String fullName, CloudResult result) {
        // Arguments are forwarded as given, with no null or empty checks in this class.
        NativeCallKt.callNative(this, controller -> dispatchEmailSignup(email, password, fullName, result, controller));
    }

    @Override
    public
    final void emailSignin(String email, String password, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchEmailSignin(email, password, result, controller));
    }

    @Override
    public
    final void appleSignup(String accessToken, String authorizationCode, String name, String email, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchAppleSignup(accessToken, authorizationCode, name, email, result, controller));
    }

    @Override
    public
    final void appleSignin(String accessToken, String authorizationCode, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchAppleSignin(accessToken, authorizationCode, result, controller));
    }

    @Override
    public
    final void appleReAuth(String accessToken, String authorizationCode, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchAppleReAuth(accessToken, authorizationCode, result, controller));
    }

    @Override
    public
    final void upsertAndReturnAppleAuth(String accessToken, String authorizationCode, String email, EmailResult result) {
        NativeCallKt.callNative(this, controller -> dispatchUpsertAndReturnAppleAuth(accessToken, authorizationCode, email, result, controller));
    }

    @Override
    public
    final void googleSignup(String idToken, String email, String fullName, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchGoogleSignup(idToken, email, fullName, result, controller));
    }

    @Override
    public
    final void googleSignin(String idToken, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchGoogleSignin(idToken, result, controller));
    }

    @Override
    public
    final void getLoginMethod(UserIdentifierType userIdentifierType, String email, GetLoginMethodResult result) {
        NativeCallKt.callNative(this, controller -> dispatchGetLoginMethod(userIdentifierType, email, result, controller));
    }

    @Override
    public
    final void addListener(CloudAccountListener listener) {
        NativeCallKt.callNative(this, controller -> dispatchAddListener(listener, controller));
    }

    @Override
    public
    final void connectSocial(String accessToken, UserIdentifierType userIdentifierType, String idToken, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchConnectSocial(accessToken, userIdentifierType, idToken, result, controller));
    }

    @Override
    public
    final void disconnectSocial(UserIdentifierType userIdentifierType, CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchDisconnectSocial(userIdentifierType, result, controller));
    }

    @Override
    public
    final void removeListener(CloudAccountListener listener) {
        NativeCallKt.callNative(this, controller -> dispatchRemoveListener(listener, controller));
    }

    @Override
    public
    final void resendConfirmationEmail(CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchResendConfirmationEmail(result, controller));
    }

    @Override
    public
    final void signout(boolean reset, CloudResult result) {
        // Like the other void overrides, this returns right after callNative. The sign-out outcome
        // arrives through result, not a return value.
        NativeCallKt.callNative(this, controller -> dispatchSignout(reset, result, controller));
    }

    @Override
    public
    final boolean canSafelySignout() {
        // The (boolean) cast on callNative's Object result unboxes a Boolean, so the value
        // returned must not be null, or this line throws NullPointerException.
        return (boolean) NativeCallKt.callNative(this, controller -> dispatchCanSafelySignout(controller));
    }

    @Override
    public
    final void deleteAccount(CloudResult result) {
        NativeCallKt.callNative(this, controller -> dispatchDeleteAccount(result, controller));
    }

    @Override
    public
    final void publicSignin() {
        // publicSignin has no callback, so a caller cannot learn from this method whether the
        // sign-in succeeded.
        NativeCallKt.callNative(this, controller -> dispatchPublicSignin(controller));
    }
}
