/*
 * Thirty shared filters over small int categories, one for each code 0 to 29. Every code accepts a
 * run of values starting at 0 and rejects everything else, so negatives are rejected for every
 * code; the run ranges from 2 values (codes such as 4 and 10) up to 45 (code 8). Code 3 takes its
 * range from which values map to an UpdateReason, and code 29, together with any code outside 0 to
 * 28, uses the fallback of 0 to 2.
 */
package unnamed;

public final class ReasonCategory implements IntFilter {

    /**
     * Shared instances; the public constructor still allows other codes, which fall to the default
     * branch in accepts.
     */
    public static final ReasonCategory CATEGORY_0 = new ReasonCategory(0);

    public static final ReasonCategory CATEGORY_1 = new ReasonCategory(1);

    public static final ReasonCategory CATEGORY_2 = new ReasonCategory(2);

    public static final ReasonCategory CATEGORY_3 = new ReasonCategory(3);

    public static final ReasonCategory CATEGORY_4 = new ReasonCategory(4);

    public static final ReasonCategory CATEGORY_5 = new ReasonCategory(5);

    public static final ReasonCategory CATEGORY_6 = new ReasonCategory(6);

    public static final ReasonCategory CATEGORY_7 = new ReasonCategory(7);

    public static final ReasonCategory CATEGORY_8 = new ReasonCategory(8);

    public static final ReasonCategory CATEGORY_9 = new ReasonCategory(9);

    public static final ReasonCategory CATEGORY_10 = new ReasonCategory(10);

    public static final ReasonCategory CATEGORY_11 = new ReasonCategory(11);

    public static final ReasonCategory CATEGORY_12 = new ReasonCategory(12);

    public static final ReasonCategory CATEGORY_13 = new ReasonCategory(13);

    public static final ReasonCategory CATEGORY_14 = new ReasonCategory(14);

    public static final ReasonCategory CATEGORY_15 = new ReasonCategory(15);

    public static final ReasonCategory CATEGORY_16 = new ReasonCategory(16);

    public static final ReasonCategory CATEGORY_17 = new ReasonCategory(17);

    public static final ReasonCategory CATEGORY_18 = new ReasonCategory(18);

    public static final ReasonCategory CATEGORY_19 = new ReasonCategory(19);

    public static final ReasonCategory CATEGORY_20 = new ReasonCategory(20);

    public static final ReasonCategory CATEGORY_21 = new ReasonCategory(21);

    public static final ReasonCategory CATEGORY_22 = new ReasonCategory(22);

    public static final ReasonCategory CATEGORY_23 = new ReasonCategory(23);

    public static final ReasonCategory CATEGORY_24 = new ReasonCategory(24);

    public static final ReasonCategory CATEGORY_25 = new ReasonCategory(25);

    public static final ReasonCategory CATEGORY_26 = new ReasonCategory(26);

    public static final ReasonCategory CATEGORY_27 = new ReasonCategory(27);

    public static final ReasonCategory CATEGORY_28 = new ReasonCategory(28);

    public static final ReasonCategory CATEGORY_29 = new ReasonCategory(29);

    /**
     * Selects which range accepts applies; it is fixed at construction.
     */
    public final int code;

    public ReasonCategory(int code) {
        this.code = code;
    }

    @Override
    public final boolean accepts(int _cat) {
        switch (code) {
            // Accepts 0 to 26, 27 values; 27 is the first rejected value.
            case 0 -> {
                switch (_cat) {
                    // A value such as -1 matches no label here and lands in default.
                    case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
                            10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                            20, 21, 22, 23, 24, 25, 26 -> {
                        return true;
                    }
                    default -> {
                        return false;
                    }
                }

            }
            // Accepts 0 to 22.
            case 1 -> {
                switch (_cat) {
                    case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
                            10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                            20, 21, 22 -> {
                        return true;
                    }
                    default -> {
                        return false;
                    }
                }

            }
            // Accepts 0 to 9.
            case 2 -> {
                switch (_cat) {
                    case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                        return true;
                    }
                    default -> {
                        return false;
                    }
                }

            }
            case 3 -> {
                // Acceptance depends on the mapped UpdateReason being non-null; 13 and above and
                // all negatives go to default, map to null and are rejected.
                final UpdateReason _x = switch (_cat) {
                    case 0 -> UpdateReason.UNKNOWN;
                    case 1 -> UpdateReason.GROUP_NOT_FOUND;
                    case 2 -> UpdateReason.NEW_BUILD_ID;
                    case 3 -> UpdateReason.NEW_VARIANT_ID;
                    case 4 -> UpdateReason.NEW_VERSION_NUMBER;
                    case 5 -> UpdateReason.DIFFERENT_FILES;
                    case 6 -> UpdateReason.DIFFERENT_STALE_LIFETIME;
                    case 7 -> UpdateReason.DIFFERENT_EXPIRATION_DATE;
                    case 8 -> UpdateReason.DIFFERENT_DOWNLOAD_CONDITIONS;
                    case 9 -> UpdateReason.DIFFERENT_ALLOWED_READERS;
                    case 10 -> UpdateReason.DIFFERENT_DOWNLOAD_POLICY;
                    case 11 -> UpdateReason.DIFFERENT_EXPERIMENT_INFO;
                    case 12 -> UpdateReason.DIFFERENT_CUSTOM_METADATA;
                    default -> null;
                };
                return _x != null;
            }
            // Codes 4 and 5 accept only 0 and 1.
            case 4 -> {
                return _cat == 0 || _cat == 1;
            }
            case 5 -> {
                return _cat == 0 || _cat == 1;
            }
            // Accepts 0 to 3.
            case 6 -> {
                return _cat == 0 || _cat == 1 || _cat == 2 || _cat == 3;
            }
            // Accepts 0 to 7.
            case 7 -> {
                switch (_cat) {
                    case 0, 1, 2, 3, 4, 5, 6, 7 -> {
                        return true;
                    }
                    default -> {
                        return false;
                    }
                }

            }
            // Largest range of all codes: 0 to 44, 45 values.
            case 8 -> {
                switch (_cat) {
                    case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
                            10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                            20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
                            30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
                            40, 41, 42, 43, 44 -> {
                        return true;
                    }
                    default -> {
                        return false;
                    }
                }

            }
            // Accepts 0 to 4.
            case 9 -> {
                return _cat == 0 || _cat == 1 || _cat == 2 || _cat == 3 || _cat == 4;
            }
            // Codes 10 through 13 each accept only 0 and 1.
            case 10 -> {
                return _cat == 0 || _cat == 1;
            }
            case 11 -> {
                return _cat == 0 || _cat == 1;
            }
            case 12 -> {
                return _cat == 0 || _cat == 1;
            }
            case 13 -> {
                return _cat == 0 || _cat == 1;
            }
            // Codes 14 and 15 accept 0 to 3.
            case 14 -> {
                return _cat == 0 || _cat == 1 || _cat == 2 || _cat == 3;
            }
            case 15 -> {
                return _cat == 0 || _cat == 1 || _cat == 2 || _cat == 3;
            }
            // Codes 16 and 17 accept 0 and 1.
            case 16 -> {
                return _cat == 0 || _cat == 1;
            }
            case 17 -> {
                return _cat == 0 || _cat == 1;
            }
            // Accepts 0 to 2.
            case 18 -> {
                return _cat == 0 || _cat == 1 || _cat == 2;
            }
            // Accepts 0 to 8.
            case 19 -> {
                switch (_cat) {
                    case 0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
                        return true;
                    }
                    default -> {
                        return false;
                    }
                }

            }
            // Accepts 0 to 2, the same as codes 18, 25, 26 and the default.
            case 20 -> {
                return _cat == 0 || _cat == 1 || _cat == 2;
            }
            // Accepts 0 to 4, the same as code 9.
            case 21 -> {
                return _cat == 0 || _cat == 1 || _cat == 2 || _cat == 3 || _cat == 4;
            }
            // Accepts 0 to 9, the same as code 2.
            case 22 -> {
                switch (_cat) {
                    case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                        return true;
                    }
                    default -> {
                        return false;
                    }
                }

            }
            // Codes 23, 24, 27 and 28 accept 0 and 1.
            case 23 -> {
                return _cat == 0 || _cat == 1;
            }
            case 24 -> {
                return _cat == 0 || _cat == 1;
            }
            // Codes 25 and 26 accept 0 to 2.
            case 25 -> {
                return _cat == 0 || _cat == 1 || _cat == 2;
            }
            case 26 -> {
                return _cat == 0 || _cat == 1 || _cat == 2;
            }
            case 27 -> {
                return _cat == 0 || _cat == 1;
            }
            case 28 -> {
                return _cat == 0 || _cat == 1;
            }
            // Reached by code 29 and by any code outside 0 to 28, such as a negative one; accepts
            // 0 to 2.
            default -> {
                return _cat == 0 || _cat == 1 || _cat == 2;
            }
        }
    }
}
