/*
 * Turns callback-style cloud account, coupon and receipt controllers into calls that follow
 * Kotlin's suspend convention, where each public wrapper takes a trailing Continuation and returns
 * Object. A wrapper passes its own name as a log tag and a lambda to one of three adapters. The
 * adapter builds a resumer around the caller's continuation and hands the lambda a callback
 * object. The lambda forwards that callback to a matching Call helper, which invokes the
 * controller. Whichever callback method the controller fires resumes the continuation with a
 * value: null or a CloudError for plain operations, a GetLoginMethodResponse for login-method
 * lookups, and an EmailResponse for the Apple upsert.
 */
package com.dalvavel.concepts.accounts.model;

import com.dalvavel.concepts.accounts.CreateAppleUserAccount;
import com.dalvavel.concepts.accounts.CreateGoogleUserAccount;
import com.dalvavel.concepts.accounts.CreateUserAccount;
import com.dalvavel.concepts.core.Cloud.CloudAccountController;
import com.dalvavel.concepts.core.Cloud.CloudCouponController;
import com.dalvavel.concepts.core.Cloud.CloudError;
import com.dalvavel.concepts.core.Cloud.CloudReceiptController;
import com.dalvavel.concepts.core.Cloud.CloudResult;
import com.dalvavel.concepts.core.Cloud.EmailResult;
import com.dalvavel.concepts.core.Cloud.GetLoginMethodResult;
import com.dalvavel.concepts.core.Cloud.UserIdentifierType;
import com.dalvavel.concepts.core.Cloud.UserQuestionnaire;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.SafeContinuation;

public final class CoroutineAdaptersKt {
    // Suspends until the callback reports; resumes with the email on success or with the error.
    public static final Object asCoroutineEmail(String tag, Function1<? super EmailResult, Unit> block, Continuation<? super EmailResponse> continuation) {
        // The resumer wraps the intercepted caller continuation and is built before block runs. A
        // callback fired synchronously inside block.invoke, before this method returns, therefore
        // already has a target to resume.
        SafeContinuation suspendResumer = new SafeContinuation(IntrinsicsKt.intercepted(continuation), CoroutineSingletons.UNDECIDED);
        // Holds the same object as suspendResumer, typed as a plain Continuation so the anonymous
        // callback below can capture it as an effectively final local.
        Continuation<EmailResponse> resumeTarget = suspendResumer;
        // block should hand this callback to exactly one controller call. An exception thrown by
        // block itself is not caught here, so it leaves this method and the continuation is never
        // resumed.
        block.invoke(new EmailResult() {
            @Override // com.dalvavel.concepts.core.Cloud.EmailResult
            public void onSuccess(String s) {
                try {
                    resumeTarget.resumeWith(new EmailResponse.Success(s));
                } catch (Exception e) {
                    // resuming more than once fails; log and ignore
                    Timber.e(e, tag);
                }
            }

            @Override // com.dalvavel.concepts.core.Cloud.EmailResult
            public void onError(CloudError e) {
                try {
                    // The error is delivered as a value rather than thrown, so the caller branches
                    // on the EmailResponse subtype instead of catching.
                    resumeTarget.resumeWith(new EmailResponse.Error(e));
                } catch (Exception e2) {
                    // Same guard as onSuccess: a callback arriving after either branch has already
                    // resumed is logged under the tag and dropped, so the exception never reaches
                    // the controller code that invoked the callback.
                    Timber.e(e2, tag);
                }
            }
        });
        // getOrThrow is the only read of the resumer, and its Object result is what the suspend
        // caller receives. This lets the controller's callback arrive either before or after this
        // line.
        return suspendResumer.getOrThrow();
    }

    // Suspends until the callback reports; resumes with the login method on success or with the error.
    public static final Object asCoroutineResponse(String tag, Function1<? super GetLoginMethodResult, Unit> block, Continuation<? super GetLoginMethodResponse> continuation) {
        // Same construction as the email adapter: the resumer exists before block runs, so a
        // synchronous callback still finds it.
        SafeContinuation suspendResumer = new SafeContinuation(IntrinsicsKt.intercepted(continuation), CoroutineSingletons.UNDECIDED);
        Continuation<GetLoginMethodResponse> resumeTarget = suspendResumer;
        block.invoke(new GetLoginMethodResult() {
            @Override // com.dalvavel.concepts.core.Cloud.GetLoginMethodResult
            public void onSuccess(UserIdentifierType s) {
                try {
                    // The UserIdentifierType the controller reports is wrapped in
                    // GetLoginMethodResponse.Success, so callers switch on Success versus Error
                    // rather than testing for null.
                    resumeTarget.resumeWith(new GetLoginMethodResponse.Success(s));
                } catch (Exception e) {
                    Timber.e(e, tag);
                }
            }

            @Override // com.dalvavel.concepts.core.Cloud.GetLoginMethodResult
            public void onError(CloudError e) {
                try {
                    // Errors arrive as GetLoginMethodResponse.Error values, never as exceptions
                    // thrown to the caller.
                    resumeTarget.resumeWith(new GetLoginMethodResponse.Error(e));
                } catch (Exception e2) {
                    // Exceptions from resuming, such as a duplicate callback, are logged with the
                    // tag and swallowed. The only caller shown passes the tag "getLoginMethod".
                    Timber.e(e2, tag);
                }
            }
        });
        // As in the other adapters, the returned Object is whatever getOrThrow yields for the
        // suspend caller.
        return suspendResumer.getOrThrow();
    }

    // Suspends until the callback reports; resumes with null on success or with the error.
    public static final Object asCoroutine(String tag, Function1<? super CloudResult, Unit> block, Continuation<? super CloudError> continuation) {
        // Shared by every wrapper whose controller reports plain success or failure through a
        // CloudResult.
        SafeContinuation suspendResumer = new SafeContinuation(IntrinsicsKt.intercepted(continuation), CoroutineSingletons.UNDECIDED);
        Continuation<CloudError> resumeTarget = suspendResumer;
        block.invoke(new CloudResult() {
            @Override // com.dalvavel.concepts.core.Cloud.CloudResult
            public void onSuccess() {
                try {
                    // Null is the success signal, so callers read a null CloudError as "operation
                    // succeeded". A controller calling onError(null) would look exactly like
                    // success.
                    resumeTarget.resumeWith(null);
                } catch (Exception e) {
                    Timber.e(e, tag);
                }
            }

            @Override // com.dalvavel.concepts.core.Cloud.CloudResult
            public void onError(CloudError e) {
                try {
                    // The CloudError itself is the result. For example, emailSignIn failing with
                    // error err resumes its caller with err, while success resumes it with null.
                    resumeTarget.resumeWith(e);
                } catch (Exception e2) {
                    Timber.e(e2, tag);
                }
            }
        });
        // If block throws before registering the callback, this line is never reached and the
        // exception propagates to the caller.
        return suspendResumer.getOrThrow();
    }

    /**
     * Each Call helper returns Unit.INSTANCE so the lambda built by its wrapper fits Function1
     * returning Unit. The helper only forwards its arguments, in order, plus the adapter's
     * callback.
     */
    public static final Unit resetPasswordCall(CloudAccountController controller, String email, CloudResult result) {
        controller.resetPassword(email, result);
        return Unit.INSTANCE;
    }

    public static final Object resetPassword(CloudAccountController cloudAccountController, String email, Continuation<? super CloudError> continuation) {
        return asCoroutine("resetPassword", result -> resetPasswordCall(cloudAccountController, email, result), continuation);
    }

    /**
     * Forwards to the controller's emailSignin, whose lowercase "signin" spelling differs from
     * this helper's name.
     */
    public static final Unit emailSignInCall(CloudAccountController controller, String email, String password, CloudResult result) {
        controller.emailSignin(email, password, result);
        return Unit.INSTANCE;
    }

    /**
     * The tag string equals the wrapper name here and in every wrapper below, so log lines
     * identify which operation saw a bad resume.
     */
    public static final Object emailSignIn(CloudAccountController cloudAccountController, String email, String password, Continuation<? super CloudError> continuation) {
        return asCoroutine("emailSignIn", result -> emailSignInCall(cloudAccountController, email, password, result), continuation);
    }

    public static final Unit emailSignUpCall(CloudAccountController controller, CreateUserAccount data, CloudResult result) {
        // requireNonNull throws NullPointerException when the account data has no password.
        // Because this runs inside block.invoke, the exception escapes emailSignUp before any
        // controller call, and the continuation is never resumed.
        controller.emailSignup(data.getEmailAddress(), data.getNickname(), Objects.requireNonNull(data.getPassword()), result);
        return Unit.INSTANCE;
    }

    /**
     * Account creation uses the same null-or-error adapter as sign-in, so a successful sign-up
     * resumes with null.
     */
    public static final Object emailSignUp(CloudAccountController cloudAccountController, CreateUserAccount createUserAccount, Continuation<? super CloudError> continuation) {
        return asCoroutine("emailSignUp", result -> emailSignUpCall(cloudAccountController, createUserAccount, result), continuation);
    }

    public static final Unit googleSignInCall(CloudAccountController controller, String idToken, CloudResult result) {
        controller.googleSignin(idToken, result);
        return Unit.INSTANCE;
    }

    public static final Object googleSignIn(CloudAccountController cloudAccountController, String idToken, Continuation<? super CloudError> continuation) {
        return asCoroutine("googleSignIn", result -> googleSignInCall(cloudAccountController, idToken, result), continuation);
    }

    public static final Unit googleSignUpCall(CloudAccountController controller, CreateGoogleUserAccount data, CloudResult result) {
        // googleSignup takes idToken, email and nickname in that order. emailSignup, by contrast,
        // takes email, nickname and then password.
        controller.googleSignup(data.getIdToken(), data.getEmailAddress(), data.getNickname(), result);
        return Unit.INSTANCE;
    }

    public static final Object googleSignUp(CloudAccountController cloudAccountController, CreateGoogleUserAccount createGoogleUserAccount, Continuation<? super CloudError> continuation) {
        return asCoroutine("googleSignUp", result -> googleSignUpCall(cloudAccountController, createGoogleUserAccount, result), continuation);
    }

    /**
     * appleSignin and appleReAuth take the same token and refreshToken pair in the same order.
     */
    public static final Unit appleSignInCall(CloudAccountController controller, String token, String refreshToken, CloudResult result) {
        controller.appleSignin(token, refreshToken, result);
        return Unit.INSTANCE;
    }

    public static final Object appleSignIn(CloudAccountController cloudAccountController, String token, String refreshToken, Continuation<? super CloudError> continuation) {
        return asCoroutine("appleSignIn", result -> appleSignInCall(cloudAccountController, token, refreshToken, result), continuation);
    }

    public static final Unit appleSignUpCall(CloudAccountController controller, CreateAppleUserAccount data, CloudResult result) {
        // appleSignup takes token, userId, email and nickname, in that order.
        controller.appleSignup(data.getToken(), data.getUserId(), data.getEmailAddress(), data.getNickname(), result);
        return Unit.INSTANCE;
    }

    public static final Object appleSignUp(CloudAccountController cloudAccountController, CreateAppleUserAccount createAppleUserAccount, Continuation<? super CloudError> continuation) {
        return asCoroutine("appleSignUp", result -> appleSignUpCall(cloudAccountController, createAppleUserAccount, result), continuation);
    }

    /**
     * Only the controller method differs from appleSignInCall; the arguments and their order are
     * identical.
     */
    public static final Unit appleReAuthCall(CloudAccountController controller, String token, String refreshToken, CloudResult result) {
        controller.appleReAuth(token, refreshToken, result);
        return Unit.INSTANCE;
    }

    public static final Object appleReAuth(CloudAccountController cloudAccountController, String token, String refreshToken, Continuation<? super CloudError> continuation) {
        return asCoroutine("appleReAuth", result -> appleReAuthCall(cloudAccountController, token, refreshToken, result), continuation);
    }

    /**
     * The old password comes first and the new one second. Both are forwarded unchanged.
     */
    public static final Unit changePasswordCall(CloudAccountController controller, String oldPassword, String newPassword, CloudResult result) {
        controller.changePassword(oldPassword, newPassword, result);
        return Unit.INSTANCE;
    }

    public static final Object changePassword(CloudAccountController cloudAccountController, String oldPassword, String newPassword, Continuation<? super CloudError> continuation) {
        return asCoroutine("changePassword", result -> changePasswordCall(cloudAccountController, oldPassword, newPassword, result), continuation);
    }

    /**
     * The name is passed through without any checks, so empty or null handling is left to the
     * controller.
     */
    public static final Unit setNameCall(CloudAccountController controller, String name, CloudResult result) {
        controller.setName(name, result);
        return Unit.INSTANCE;
    }

    public static final Object setName(CloudAccountController cloudAccountController, String name, Continuation<? super CloudError> continuation) {
        return asCoroutine("setName", result -> setNameCall(cloudAccountController, name, result), continuation);
    }

    /**
     * Like setName, the email is forwarded as given.
     */
    public static final Unit setEmailCall(CloudAccountController controller, String email, CloudResult result) {
        controller.setEmail(email, result);
        return Unit.INSTANCE;
    }

    public static final Object setEmail(CloudAccountController cloudAccountController, String email, Continuation<? super CloudError> continuation) {
        return asCoroutine("setEmail", result -> setEmailCall(cloudAccountController, email, result), continuation);
    }

    /**
     * altId is forwarded alongside the identifier type and is not interpreted here.
     */
    public static final Unit getLoginMethodCall(CloudAccountController controller, UserIdentifierType userIdentifierType, String altId, GetLoginMethodResult result) {
        controller.getLoginMethod(userIdentifierType, altId, result);
        return Unit.INSTANCE;
    }

    /**
     * One of only two wrappers whose result is not a CloudError. It uses asCoroutineResponse, so
     * the caller receives a GetLoginMethodResponse holding either the UserIdentifierType or the
     * error.
     */
    public static final Object getLoginMethod(CloudAccountController cloudAccountController, UserIdentifierType userIdentifierType, String altId, Continuation<? super GetLoginMethodResponse> continuation) {
        return asCoroutineResponse("getLoginMethod", result -> getLoginMethodCall(cloudAccountController, userIdentifierType, altId, result), continuation);
    }

    /**
     * The controller answers through an EmailResult, so the result carries an email string rather
     * than just success or failure.
     */
    public static final Unit upsertAndReturnAppleAuthCall(CloudAccountController controller, String token, String refreshToken, String email, EmailResult result) {
        controller.upsertAndReturnAppleAuth(token, refreshToken, email, result);
        return Unit.INSTANCE;
    }

    /**
     * Routed through asCoroutineEmail, so success yields EmailResponse.Success holding the
     * controller's email string.
     */
    public static final Object upsertAndReturnAppleAuth(CloudAccountController cloudAccountController, String token, String refreshToken, String email, Continuation<? super EmailResponse> continuation) {
        return asCoroutineEmail("upsertAndReturnAppleAuth", result -> upsertAndReturnAppleAuthCall(cloudAccountController, token, refreshToken, email, result), continuation);
    }

    /**
     * Disconnecting needs only the identifier type, while connectSocial also takes a token and an
     * altId.
     */
    public static final Unit disconnectSocialCall(CloudAccountController controller, UserIdentifierType userIdentifierType, CloudResult result) {
        controller.disconnectSocial(userIdentifierType, result);
        return Unit.INSTANCE;
    }

    public static final Object disconnectSocial(CloudAccountController cloudAccountController, UserIdentifierType userIdentifierType, Continuation<? super CloudError> continuation) {
        return asCoroutine("disconnectSocial", result -> disconnectSocialCall(cloudAccountController, userIdentifierType, result), continuation);
    }

    /**
     * The argument order for connectSocial is token, type, altId, whereas the wrapper takes token,
     * type, altId in its own parameter list as well.
     */
    public static final Unit connectSocialCall(CloudAccountController controller, String token, UserIdentifierType type, String altId, CloudResult result) {
        controller.connectSocial(token, type, altId, result);
        return Unit.INSTANCE;
    }

    public static final Object connectSocial(CloudAccountController cloudAccountController, String token, UserIdentifierType userIdentifierType, String altId, Continuation<? super CloudError> continuation) {
        return asCoroutine("connectSocial", result -> connectSocialCall(cloudAccountController, token, userIdentifierType, altId, result), continuation);
    }

    public static final Unit signOutCall(CloudAccountController controller, CloudResult result) {
        // Always passes true as the controller's first signout argument; no wrapper here lets a
        // caller choose another value.
        controller.signout(true, result);
        return Unit.INSTANCE;
    }

    public static final Object signOut(CloudAccountController cloudAccountController, Continuation<? super CloudError> continuation) {
        return asCoroutine("signOut", result -> signOutCall(cloudAccountController, result), continuation);
    }

    /**
     * Takes no arguments besides the callback, so the account affected is whatever the controller
     * currently holds.
     */
    public static final Unit deleteAccountCall(CloudAccountController controller, CloudResult result) {
        controller.deleteAccount(result);
        return Unit.INSTANCE;
    }

    public static final Object deleteAccount(CloudAccountController cloudAccountController, Continuation<? super CloudError> continuation) {
        return asCoroutine("deleteAccount", result -> deleteAccountCall(cloudAccountController, result), continuation);
    }

    /**
     * The boolean is forwarded as is; both true and false resolve through the same null-or-error
     * result.
     */
    public static final Unit setReceiveEmailMarketingCall(CloudAccountController controller, boolean receive, CloudResult result) {
        controller.setReceiveEmailMarketing(receive, result);
        return Unit.INSTANCE;
    }

    public static final Object setReceiveEmailMarketing(CloudAccountController cloudAccountController, boolean receive, Continuation<? super CloudError> continuation) {
        return asCoroutine("setReceiveEmailMarketing", result -> setReceiveEmailMarketingCall(cloudAccountController, receive, result), continuation);
    }

    /**
     * Like deleteAccount, this is parameterless apart from the callback.
     */
    public static final Unit resendConfirmationEmailCall(CloudAccountController controller, CloudResult result) {
        controller.resendConfirmationEmail(result);
        return Unit.INSTANCE;
    }

    public static final Object resendConfirmationEmail(CloudAccountController cloudAccountController, Continuation<? super CloudError> continuation) {
        return asCoroutine("resendConfirmationEmail", result -> resendConfirmationEmailCall(cloudAccountController, result), continuation);
    }

    /**
     * The URL string is forwarded unchanged and is not validated here.
     */
    public static final Unit setProfileImageURLCall(CloudAccountController controller, String url, CloudResult result) {
        controller.setProfileImageURL(url, result);
        return Unit.INSTANCE;
    }

    public static final Object setProfileImageURL(CloudAccountController cloudAccountController, String url, Continuation<? super CloudError> continuation) {
        return asCoroutine("setProfileImageURL", result -> setProfileImageURLCall(cloudAccountController, url, result), continuation);
    }

    /**
     * The questionnaire object is handed to the controller as given.
     */
    public static final Unit setUserQuestionnaireCall(CloudAccountController controller, UserQuestionnaire value, CloudResult result) {
        controller.setUserQuestionnaire(value, result);
        return Unit.INSTANCE;
    }

    public static final Object setUserQuestionnaire(CloudAccountController cloudAccountController, UserQuestionnaire userQuestionnaire, Continuation<? super CloudError> continuation) {
        return asCoroutine("setUserQuestionnaire", result -> setUserQuestionnaireCall(cloudAccountController, userQuestionnaire, result), continuation);
    }

    /**
     * Coupon redemption goes through CloudCouponController rather than the account controller but
     * shares the same null-or-error adapter. Its four strings are forwarded in order: code,
     * userId, email, name.
     */
    public static final Unit redeemCouponCall(CloudCouponController controller, String couponCode, String userId, String email, String name, CloudResult result) {
        controller.redeemCoupon(couponCode, userId, email, name, result);
        return Unit.INSTANCE;
    }

    public static final Object redeemCoupon(CloudCouponController cloudCouponController, String couponCode, String userId, String email, String name, Continuation<? super CloudError> continuation) {
        return asCoroutine("redeemCoupon", result -> redeemCouponCall(cloudCouponController, couponCode, userId, email, name, result), continuation);
    }

    /**
     * Receipt validation uses CloudReceiptController. receiptData and signature are passed through
     * unchanged.
     */
    public static final Unit validatePlayStoreReceiptCall(CloudReceiptController controller, String receiptData, String signature, CloudResult result) {
        controller.validatePlayStoreReceipt(receiptData, signature, result);
        return Unit.INSTANCE;
    }

    /**
     * As with the other plain wrappers, a null result means the receipt call reported success, and
     * a non-null CloudError means it failed.
     */
    public static final Object validatePlayStoreReceipt(CloudReceiptController cloudReceiptController, String receiptData, String signature, Continuation<? super CloudError> continuation) {
        return asCoroutine("validatePlayStoreReceipt", result -> validatePlayStoreReceiptCall(cloudReceiptController, receiptData, signature, result), continuation);
    }
}
