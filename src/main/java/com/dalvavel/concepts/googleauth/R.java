package com.dalvavel.concepts.googleauth;

public final class R {
    private R() {}

    public static final class string {
        public static int error_google_signin_failed = 2132017626;
        public static int error_google_signin_failed_no_google_accounts = 2132017627;
        public static int error_google_signin_failed_no_google_accounts_link = 2132017628;

        private string() {}
    }
}
