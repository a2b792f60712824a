/*
 * Closed set of outcomes for an Apple sign-in connect attempt, since the private constructor lets
 * only the nested classes extend it. The two outcomes without data are singletons reached through
 * INSTANCE, while a failure carries an AccountError.
 */
package com.dalvavel.concepts.accounts;

public abstract class AppleSignInConnectResult {

    public static final class SignUpAborted extends AppleSignInConnectResult {
        public static final SignUpAborted INSTANCE = new SignUpAborted();

        private SignUpAborted() {
            super();
        }

        /**
         * Equality goes by type, so any SignUpAborted matches, and the hash is fixed to stay
         * consistent with that.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof SignUpAborted;
        }

        @Override
        public int hashCode() {
            return -1026588785;
        }

        @Override
        public String toString() {
            return "SignUpAborted";
        }
    }

    public static final class SignedInExisting extends AppleSignInConnectResult {
        public static final SignedInExisting INSTANCE = new SignedInExisting();

        private SignedInExisting() {
            super();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return o instanceof SignedInExisting;
        }

        @Override
        public int hashCode() {
            return -2027113740;
        }

        @Override
        public String toString() {
            return "SignedInExisting";
        }
    }

    /**
     * Has no equals or hashCode override, so two failures holding the same error compare unequal.
     */
    public static final class SignInFailed extends AppleSignInConnectResult {
        private final AccountError accountError;

        public SignInFailed(AccountError accountError) {
            super();
            this.accountError = accountError;
        }

        public final AccountError getAccountError() {
            return this.accountError;
        }
    }

    private AppleSignInConnectResult() {
    }
}
