package com.dalvavel.concepts.googleauth;

public final class R {
    private R() {}

    public static final class string {
        public static int error_google_signin_failed = 2132017670;
        public static int error_google_signin_failed_no_google_accounts = 2132017671;
        public static int error_google_signin_failed_no_google_accounts_link = 2132017672;

        private string() {}
    }
}
