/*
 * Declares the cloud account operations: most calls run asynchronously and report their outcome
 * through a callback instead of a return value, while state(), properties() and
 * userQuestionnaire() are read directly. Callers check isValid() before use, because invalidate()
 * makes the object unusable. Registered CloudAccountListener objects receive notices when the
 * account state or properties change.
 */
package com.dalvavel.concepts.core.Cloud;

public interface CloudAccountController {

    // add/remove a listener
    void addListener(CloudAccountListener listener);
    void removeListener(CloudAccountListener listener);

    // Check if the object is valid before using
    boolean isValid();

    // Invalidate the object so it cannot be used
    void invalidate();

    CloudState state();
    void setEmail(String email, CloudResult result);
    void signout(boolean keepData, CloudResult result);
    public boolean canSafelySignout();
    void setUserQuestionnaire(UserQuestionnaire questionnaire, CloudResult result);
    /**
     * Unlike the other sign-in calls, this takes no callback, so success or failure is not
     * reported through its parameters.
     */
    void publicSignin();
    void resendConfirmationEmail(CloudResult result);
    void resetPassword(String email, CloudResult result);
    void confirmEmail(String token, CloudResult result);

    // Sign in and sign up
    void emailSignin(String email, String password, CloudResult result);
    void emailSignup(String name, String email, String password, CloudResult result);
    void googleSignin(String token, CloudResult result);
    void googleSignup(String name, String email, String token, CloudResult result);
    void appleSignin(String clientId, String token, CloudResult result);
    void appleSignup(String clientId, String token, String email, String displayName, CloudResult result);
    void appleReAuth(String clientId, String token, CloudResult result);

    /**
     * Reports its outcome through EmailResult, whose onSuccess carries a String, rather than
     * through CloudResult.
     */
    void upsertAndReturnAppleAuth(String clientId, String accessToken, String refreshToken, EmailResult emailResult);


    void changePassword(String oldPassword, String newPassword, CloudResult result);
    /**
     * Answers through GetLoginMethodResult, which delivers a UserIdentifierType on success.
     */
    void getLoginMethod(UserIdentifierType identifierType, String email, GetLoginMethodResult result);

    void connectSocial(String email, UserIdentifierType identifierType, String token, CloudResult result);
    void disconnectSocial(UserIdentifierType identifierType, CloudResult result);
    CloudAccountProperties properties();
    void setBetaInterest(boolean betaInterest, CloudResult result);
    void setReceiveEmailMarketing(boolean receiveEmailMarketing, CloudResult result);
    void setName(String name, CloudResult result);
    void setProfileImageURL(String url, CloudResult result);


    UserQuestionnaire userQuestionnaire();

    // Delete the account
    void deleteAccount(CloudResult result);
}
