package com.dalvavel.concepts.backup;

public final class R {
  private R() {}

  public static final class string {
        public static int no_network_connection = 2132018378;

    public static int backup_progress = 0x7f140803;

    public static int backup_status_backing_up = 0x7f1400c4;

    public static int backup_status_complete = 0x7f1400c5;

    public static int backup_status_enabled = 0x7f1400c6;

    public static int backup_status_error_generic_description = 0x7f1400c7;

    public static int backup_status_failed = 0x7f1400c8;

    public static int backup_status_in_progress_description = 0x7f1400c9;

    public static int backup_status_in_progress_description_progress = 0x7f1400ca;

    public static int backup_status_last_backup = 0x7f1400cb;

    public static int backup_status_off_description = 0x7f1400cc;

    public static int connect_drive_label = 0x7f140809;

    public static int error_drive_backup_auth_error = 0x7f14081a;

    public static int error_drive_backup_auth_error_no_google_accounts = 0x7f14081b;

    public static int error_drive_backup_network = 0x7f140801;

    public static int error_drive_backup_no_storage_space = 0x7f1407f8;

    public static int error_drive_backup_unknown = 0x7f1407f9;

    public static int google_drive_status = 0x7f1402cf;

    public static int google_drive_title = 0x7f1402d0;

    private string() {}
  }
}
