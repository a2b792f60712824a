/*
 * Answers whether an int code is recognised within one of thirty code families, chosen by the
 * family number stored at construction. Each shared constant wraps a family number from 0 to 29.
 * isKnownCode switches first on that number and then on the queried code, returning true only for
 * values listed under that family. Most families accept a contiguous run starting at 0, while
 * family 5 and the default branch accept sparse sets. An instance holds nothing but its final
 * family number.
 */
package unnamed;

/**
 * Checks whether an int code belongs to the set of known codes chosen by {@link #code}.
 */
public final class ErrorCodeRange implements ErrorCodeChecker {

    /**
     * Family selector read by isKnownCode's outer switch; any int is accepted here, and a value
     * with no case of its own, such as 29, 30 or -1, falls to the default branch's sparse set.
     */
    public final int code;

    /**
     * Shared instances for families 0 to 3; isKnownCode accepts codes 0–22, 0–9, 0–12 and 0–38 for
     * them, in that order.
     */
    public static final ErrorCodeRange GENERAL_RANGE = new ErrorCodeRange(0);
    public static final ErrorCodeRange SMALL_RANGE = new ErrorCodeRange(1);
    public static final ErrorCodeRange DOWNLOAD_STATUS = new ErrorCodeRange(2);
    public static final ErrorCodeRange RECOGNITION_STATUS = new ErrorCodeRange(3);

    /**
     * These constants cover families 4 to 29; each accepted set comes from the matching outer case
     * in isKnownCode, and FIXED_RANGE_29 has no case of its own, so it takes the default branch.
     */
    public static final ErrorCodeRange FIXED_RANGE_4 = new ErrorCodeRange(4);
    public static final ErrorCodeRange FIXED_RANGE_5 = new ErrorCodeRange(5);
    public static final ErrorCodeRange FIXED_RANGE_6 = new ErrorCodeRange(6);
    public static final ErrorCodeRange FIXED_RANGE_7 = new ErrorCodeRange(7);
    public static final ErrorCodeRange FIXED_RANGE_8 = new ErrorCodeRange(8);
    public static final ErrorCodeRange FIXED_RANGE_9 = new ErrorCodeRange(9);
    public static final ErrorCodeRange FIXED_RANGE_10 = new ErrorCodeRange(10);
    public static final ErrorCodeRange FIXED_RANGE_11 = new ErrorCodeRange(11);
    public static final ErrorCodeRange FIXED_RANGE_12 = new ErrorCodeRange(12);
    public static final ErrorCodeRange FIXED_RANGE_13 = new ErrorCodeRange(13);
    public static final ErrorCodeRange FIXED_RANGE_14 = new ErrorCodeRange(14);
    public static final ErrorCodeRange FIXED_RANGE_15 = new ErrorCodeRange(15);
    public static final ErrorCodeRange FIXED_RANGE_16 = new ErrorCodeRange(16);
    public static final ErrorCodeRange FIXED_RANGE_17 = new ErrorCodeRange(17);
    public static final ErrorCodeRange FIXED_RANGE_18 = new ErrorCodeRange(18);
    public static final ErrorCodeRange FIXED_RANGE_19 = new ErrorCodeRange(19);
    public static final ErrorCodeRange FIXED_RANGE_20 = new ErrorCodeRange(20);
    public static final ErrorCodeRange FIXED_RANGE_21 = new ErrorCodeRange(21);
    public static final ErrorCodeRange FIXED_RANGE_22 = new ErrorCodeRange(22);
    public static final ErrorCodeRange FIXED_RANGE_23 = new ErrorCodeRange(23);
    public static final ErrorCodeRange FIXED_RANGE_24 = new ErrorCodeRange(24);
    public static final ErrorCodeRange FIXED_RANGE_25 = new ErrorCodeRange(25);
    public static final ErrorCodeRange FIXED_RANGE_26 = new ErrorCodeRange(26);
    public static final ErrorCodeRange FIXED_RANGE_27 = new ErrorCodeRange(27);
    public static final ErrorCodeRange FIXED_RANGE_28 = new ErrorCodeRange(28);
    public static final ErrorCodeRange FIXED_RANGE_29 = new ErrorCodeRange(29);

    /**
     * Stores the family number without checking it, so any int, including one outside 0–29, yields
     * a working checker that uses the default branch.
     */
    public ErrorCodeRange(int code) {
        this.code = code;
    }

    /**
     * Two-level lookup: the outer switch picks the family from code, and the inner switch tests c.
     * Every inner switch ends with a default that returns, so no outer case can fall into the
     * next; keep that shape when adding a family, because Java would otherwise run on into the
     * following label. Negative c is rejected by every family, since no case lists a negative
     * value.
     */
    @Override
    public final boolean isKnownCode(int c) {
        // Outer cases are not in numeric order, which has no effect because a switch jumps
        // straight to the matching label. Where several labels share one inner switch, editing
        // that block changes every family listed above it.
        switch (code) {
            // Family 0 accepts the 23 codes 0 through 22, so c = 22 returns true and c = 23
            // returns false.
            case 0:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        return true;
                    default:
                        return false;
                }
            // Family 1 accepts 0 through 9. Families 4 and 18 accept exactly the same ten values
            // through separate blocks, so changing one leaves the others as they are.
            case 1:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        return true;
                    default:
                        return false;
                }
            // Family 2 maps each code from 0 through 12 to a DownloadErrorCode constant. The
            // braces give this branch its own local scope, which lets family 3 declare a variable
            // with the same name.
            case 2: {
                // Known only if the code maps to an enum constant.
                Enum<?> known = null;
                // Each listed c assigns a constant and breaks; unlisted values such as 13 or -1
                // leave known at null, so the method returns false for them.
                switch (c) {
                    case 0:
                        known = DownloadErrorCode.UNKNOWN;
                        break;
                    case 1:
                        known = DownloadErrorCode.GROUP_NOT_FOUND;
                        break;
                    case 2:
                        known = DownloadErrorCode.NEW_BUILD_ID;
                        break;
                    case 3:
                        known = DownloadErrorCode.NEW_VARIANT_ID;
                        break;
                    case 4:
                        known = DownloadErrorCode.NEW_VERSION_NUMBER;
                        break;
                    case 5:
                        known = DownloadErrorCode.DIFFERENT_FILES;
                        break;
                    case 6:
                        known = DownloadErrorCode.DIFFERENT_STALE_LIFETIME;
                        break;
                    case 7:
                        known = DownloadErrorCode.DIFFERENT_EXPIRATION_DATE;
                        break;
                    case 8:
                        known = DownloadErrorCode.DIFFERENT_DOWNLOAD_CONDITIONS;
                        break;
                    case 9:
                        known = DownloadErrorCode.DIFFERENT_ALLOWED_READERS;
                        break;
                    case 10:
                        known = DownloadErrorCode.DIFFERENT_DOWNLOAD_POLICY;
                        break;
                    case 11:
                        known = DownloadErrorCode.DIFFERENT_EXPERIMENT_INFO;
                        break;
                    case 12:
                        known = DownloadErrorCode.DIFFERENT_CUSTOM_METADATA;
                        break;
                    default:
                        break;
                }
                // Only whether a constant was picked matters; which one it was is dropped. With c
                // = 5, known becomes DIFFERENT_FILES and the method returns true.
                return known != null;
            }
            // Family 3 follows the same pattern over ModelManagerErrorCode with 39 codes, 0
            // through 38. Adding a code here needs both a new case and an existing enum constant
            // to assign, or the branch will not compile.
            case 3: {
                // Known only if the code maps to an enum constant.
                Enum<?> known = null;
                // Codes map one to one onto constants: c = 38 yields DOWNLOAD_MODEL_STARTED and
                // true, while c = 39 reaches default and gives false.
                switch (c) {
                    case 0:
                        known = ModelManagerErrorCode.UNKNOWN_ERROR;
                        break;
                    case 1:
                        known = ModelManagerErrorCode.NO_ERROR;
                        break;
                    case 2:
                        known = ModelManagerErrorCode.DOWNLOAD_NULL_RESULT;
                        break;
                    case 3:
                        known = ModelManagerErrorCode.DOWNLOAD_PENDING;
                        break;
                    case 4:
                        known = ModelManagerErrorCode.DOWNLOAD_UNSPECIFIED;
                        break;
                    case 5:
                        known = ModelManagerErrorCode.DOWNLOAD_DOWNLOADED;
                        break;
                    case 6:
                        known = ModelManagerErrorCode.GET_DOWNLOADED_FILES_NULL_RESULT;
                        break;
                    case 7:
                        known = ModelManagerErrorCode.GET_DOWNLOADED_FILES_PENDING;
                        break;
                    case 8:
                        known = ModelManagerErrorCode.GET_DOWNLOADED_FILES_UNSPECIFIED;
                        break;
                    case 9:
                        known = ModelManagerErrorCode.GET_DOWNLOADED_FILES_DOWNLOADED;
                        break;
                    case 10:
                        known = ModelManagerErrorCode.DELETE_DOWNLOADED_MODEL_NULL_RESULT;
                        break;
                    case 11:
                        known = ModelManagerErrorCode.DELETE_DOWNLOADED_MODEL_SUCCESS;
                        break;
                    case 12:
                        known = ModelManagerErrorCode.DELETE_DOWNLOADED_MODEL_FAILURE;
                        break;
                    case 13:
                        known = ModelManagerErrorCode.DELETE_DOWNLOADED_MODEL_MAINTENANCE_COMPLETED;
                        break;
                    case 14:
                        known = ModelManagerErrorCode.GET_DOWNLOADED_MODELS_SUCCESS;
                        break;
                    case 15:
                        known = ModelManagerErrorCode.GET_DOWNLOADED_MODELS_FAILURE;
                        break;
                    case 16:
                        known = ModelManagerErrorCode.IS_MODEL_DOWNLOADED_NULL_RESULT;
                        break;
                    case 17:
                        known = ModelManagerErrorCode.IS_MODEL_DOWNLOADED_PENDING;
                        break;
                    case 18:
                        known = ModelManagerErrorCode.IS_MODEL_DOWNLOADED_UNSPECIFIED;
                        break;
                    case 19:
                        known = ModelManagerErrorCode.IS_MODEL_DOWNLOADED_DOWNLOADED;
                        break;
                    case 20:
                        known = ModelManagerErrorCode.RECOGNITION_SUCCESS;
                        break;
                    case 21:
                        known = ModelManagerErrorCode.RECOGNITION_INTERNAL_ERROR;
                        break;
                    case 22:
                        known = ModelManagerErrorCode.RECOGNITION_RUNTIME_EXCEPTION;
                        break;
                    case 23:
                        known = ModelManagerErrorCode.RECOGNITION_UNKNOWN_EXCEPTION;
                        break;
                    case 24:
                        known = ModelManagerErrorCode.RECOGNITION_NATIVE_HANDWRITING_EXCEPTION;
                        break;
                    case 25:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_SUCCESS;
                        break;
                    case 26:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_INTERNAL_ERROR;
                        break;
                    case 27:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_IO_EXCEPTION;
                        break;
                    case 28:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_RUNTIME_EXCEPTION;
                        break;
                    case 29:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_UNKNOWN_EXCEPTION;
                        break;
                    case 30:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_NATIVE_HANDWRITING_EXCEPTION;
                        break;
                    case 31:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_FILE_NOT_FOUND;
                        break;
                    case 32:
                        known = ModelManagerErrorCode.RECOGNITION_MISSING_COMPLETION;
                        break;
                    case 33:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_UNZIP_FAILED;
                        break;
                    case 34:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_FROM_CACHED_INSTANCE;
                        break;
                    case 35:
                        known = ModelManagerErrorCode.RECOGNIZER_INITIALIZE_INVALID_ARGUMENT_EXCEPTION;
                        break;
                    case 36:
                        known = ModelManagerErrorCode.DOWNLOAD_MODEL_SUCCESS;
                        break;
                    case 37:
                        known = ModelManagerErrorCode.DOWNLOAD_MODEL_FAILURE;
                        break;
                    case 38:
                        known = ModelManagerErrorCode.DOWNLOAD_MODEL_STARTED;
                        break;
                    default:
                        break;
                }
                // As in family 2, the selected constant is neither returned nor stored; only its
                // being non-null decides the answer.
                return known != null;
            }
            // Family 15 accepts the eight codes 0 through 7; c = 8 returns false.
            case 15:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        return true;
                    default:
                        return false;
                }
            // Family 17 accepts the widest contiguous run of any family, 0 through 43, which is 44
            // values.
            case 17:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                        return true;
                    default:
                        return false;
                }
            // Family 18 accepts 0 through 9, the same set as families 1 and 4.
            case 18:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        return true;
                    default:
                        return false;
                }
            // Among the explicit cases, family 5 is the only one with gaps: it accepts 0–3, 5, 6
            // and 10–13, ten values in all. So c = 4, 7, 8 and 9 return false, while c = 10
            // returns true.
            case 5:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        return true;
                    default:
                        return false;
                }
            // Families 6, 9 and 13 share this block and accept 0 through 3.
            case 6:
            case 9:
            case 13:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        return true;
                    default:
                        return false;
                }
            // Families 10, 20, 24 and 25 share this block and accept only 0, 1 and 2.
            case 10:
            case 20:
            case 24:
            case 25:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                        return true;
                    default:
                        return false;
                }
            // Family 7 accepts 0 through 2, the same set as the block above, but it has its own
            // block, so an edit to one does not reach the other.
            case 7:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                        return true;
                    default:
                        return false;
                }
            // Families 11, 19, 21, 22, 23 and 26 accept 0 through 3, the same set as families 6, 9
            // and 13, but in a separate block.
            case 11:
            case 19:
            case 21:
            case 22:
            case 23:
            case 26:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        return true;
                    default:
                        return false;
                }
            // Families 8, 14 and 16 share this block and accept the six codes 0 through 5.
            case 8:
            case 14:
            case 16:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        return true;
                    default:
                        return false;
                }
            // Families 27 and 28 share this block and accept 0 through 4.
            case 27:
            case 28:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        return true;
                    default:
                        return false;
                }
            // Family 12 accepts 0 through 4, matching families 27 and 28 in a block of its own.
            case 12:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        return true;
                    default:
                        return false;
                }
            // Family 4 accepts 0 through 9, ten values.
            case 4:
                switch (c) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        return true;
                    default:
                        return false;
                }
            // Catches every family number without its own case: 29 among the constants, plus any
            // other int given to the constructor. It accepts 85 values, grouped in runs by
            // hundreds rather than one contiguous range.
            default:
                switch (c) {
                    // Accepted runs here are 0–9, 100–116, 201–207, 301–305, 400–407, 500–501,
                    // 600–603 and 700–730, plus the single value 9999. Values between runs are
                    // rejected; for example 10, 117, 408 and 731 all return false.
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    // The 100 run holds 17 values, 100 through 116, so 117 through 200 are all
                    // rejected.
                    case 100:
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                    case 110:
                    case 111:
                    case 112:
                    case 113:
                    case 114:
                    case 115:
                    case 116:
                    // The 200 and 300 runs start at 201 and 301, while the 400, 500, 600 and 700
                    // runs start at their round hundred, so 200 and 300 return false but 400 and
                    // 700 return true.
                    case 201:
                    case 202:
                    case 203:
                    case 204:
                    case 205:
                    case 206:
                    case 207:
                    case 301:
                    case 302:
                    case 303:
                    case 304:
                    case 305:
                    case 400:
                    case 401:
                    case 402:
                    case 403:
                    case 404:
                    case 405:
                    case 406:
                    case 407:
                    case 500:
                    case 501:
                    case 600:
                    case 601:
                    case 602:
                    case 603:
                    // The 700 run is the longest in this branch, 31 values from 700 to 730
                    // inclusive.
                    case 700:
                    case 701:
                    case 702:
                    case 703:
                    case 704:
                    case 705:
                    case 706:
                    case 707:
                    case 708:
                    case 709:
                    case 710:
                    case 711:
                    case 712:
                    case 713:
                    case 714:
                    case 715:
                    case 716:
                    case 717:
                    case 718:
                    case 719:
                    case 720:
                    case 721:
                    case 722:
                    case 723:
                    case 724:
                    case 725:
                    case 726:
                    case 727:
                    case 728:
                    case 729:
                    case 730:
                    // 9999 stands alone: every value from 731 through 9998 returns false.
                    case 9999:
                        return true;
                    default:
                        return false;
                }
        }
    }
}
