/*
 * Defines an immutable pair of ints, a value and a group number held in type, with shared
 * constants for each named code in groups 0 to 11. The same class serves several roles through the
 * one value field. It is a log-level gate that compares value with Android Log priorities. It is a
 * lazily built shared logger through getInstance. It is a seconds source for extraSeconds and
 * baseSeconds, and a keyframe chooser through pick and pickByTime. toString maps a (type, value)
 * pair to a name. It matches some groups by value and others only by identity with the constants.
 */
package unnamed;

import android.util.Log;

/**
 * Instances never change after construction, so the constants can be shared freely across threads;
 * only the static instance field is written later, under lock.
 */
public final class ValueCode implements Interpolator2, Selector {
    /**
     * Group 0 constants. The constructor takes the value first and the group second, so
     * ValueCode(2, 0) is value 2 in group 0. Swapping the arguments silently lands a code in
     * another group.
     */
    public static final ValueCode UNANCHORED = new ValueCode(0, 0);
    public static final ValueCode ANCHORED = new ValueCode(1, 0);
    public static final ValueCode TIMED_OUT = new ValueCode(2, 0);
    public static final ValueCode ERROR = new ValueCode(-1, 0);
    /**
     * Group 1 holds values 0 and 1 as constants, while toString also names value 2 in this group.
     */
    public static final ValueCode DISABLED = new ValueCode(0, 1);
    public static final ValueCode SPATIAL = new ValueCode(1, 1);
    /**
     * Group 2 runs from value 0 to 67 with no gaps, and toString lists the same numbers in the
     * same order. A new code here needs a matching case there, or it prints as UNKNOWN.
     */
    public static final ValueCode BROW_LOWERER_LEFT = new ValueCode(0, 2);
    public static final ValueCode BROW_LOWERER_RIGHT = new ValueCode(1, 2);
    public static final ValueCode CHEEK_PUFF_LEFT = new ValueCode(2, 2);
    public static final ValueCode CHEEK_PUFF_RIGHT = new ValueCode(3, 2);
    public static final ValueCode CHEEK_RAISER_LEFT = new ValueCode(4, 2);
    public static final ValueCode CHEEK_RAISER_RIGHT = new ValueCode(5, 2);
    public static final ValueCode CHEEK_SUCK_LEFT = new ValueCode(6, 2);
    public static final ValueCode CHEEK_SUCK_RIGHT = new ValueCode(7, 2);
    public static final ValueCode CHIN_RAISER_BOTTOM = new ValueCode(8, 2);
    public static final ValueCode CHIN_RAISER_TOP = new ValueCode(9, 2);
    public static final ValueCode DIMPLER_LEFT = new ValueCode(10, 2);
    public static final ValueCode DIMPLER_RIGHT = new ValueCode(11, 2);
    public static final ValueCode EYES_CLOSED_LEFT = new ValueCode(12, 2);
    public static final ValueCode EYES_CLOSED_RIGHT = new ValueCode(13, 2);
    public static final ValueCode EYES_LOOK_DOWN_LEFT = new ValueCode(14, 2);
    public static final ValueCode EYES_LOOK_DOWN_RIGHT = new ValueCode(15, 2);
    public static final ValueCode EYES_LOOK_LEFT_LEFT = new ValueCode(16, 2);
    public static final ValueCode EYES_LOOK_LEFT_RIGHT = new ValueCode(17, 2);
    public static final ValueCode EYES_LOOK_RIGHT_LEFT = new ValueCode(18, 2);
    public static final ValueCode EYES_LOOK_RIGHT_RIGHT = new ValueCode(19, 2);
    public static final ValueCode EYES_LOOK_UP_LEFT = new ValueCode(20, 2);
    public static final ValueCode EYES_LOOK_UP_RIGHT = new ValueCode(21, 2);
    public static final ValueCode INNER_BROW_RAISER_LEFT = new ValueCode(22, 2);
    public static final ValueCode INNER_BROW_RAISER_RIGHT = new ValueCode(23, 2);
    public static final ValueCode JAW_DROP = new ValueCode(24, 2);
    public static final ValueCode JAW_SIDEWAYS_LEFT = new ValueCode(25, 2);
    public static final ValueCode JAW_SIDEWAYS_RIGHT = new ValueCode(26, 2);
    public static final ValueCode JAW_THRUST = new ValueCode(27, 2);
    public static final ValueCode LID_TIGHTENER_LEFT = new ValueCode(28, 2);
    public static final ValueCode LID_TIGHTENER_RIGHT = new ValueCode(29, 2);
    public static final ValueCode LIP_CORNER_DEPRESSOR_LEFT = new ValueCode(30, 2);
    public static final ValueCode LIP_CORNER_DEPRESSOR_RIGHT = new ValueCode(31, 2);
    public static final ValueCode LIP_CORNER_PULLER_LEFT = new ValueCode(32, 2);
    public static final ValueCode LIP_CORNER_PULLER_RIGHT = new ValueCode(33, 2);
    public static final ValueCode LIP_FUNNELER_LEFT_BOTTOM = new ValueCode(34, 2);
    public static final ValueCode LIP_FUNNELER_LEFT_TOP = new ValueCode(35, 2);
    public static final ValueCode LIP_FUNNELER_RIGHT_BOTTOM = new ValueCode(36, 2);
    public static final ValueCode LIP_FUNNELER_RIGHT_TOP = new ValueCode(37, 2);
    public static final ValueCode LIP_PRESSOR_LEFT = new ValueCode(38, 2);
    public static final ValueCode LIP_PRESSOR_RIGHT = new ValueCode(39, 2);
    public static final ValueCode LIP_PUCKER_LEFT = new ValueCode(40, 2);
    public static final ValueCode LIP_PUCKER_RIGHT = new ValueCode(41, 2);
    public static final ValueCode LIP_STRETCHER_LEFT = new ValueCode(42, 2);
    public static final ValueCode LIP_STRETCHER_RIGHT = new ValueCode(43, 2);
    public static final ValueCode LIP_SUCK_LEFT_BOTTOM = new ValueCode(44, 2);
    public static final ValueCode LIP_SUCK_LEFT_TOP = new ValueCode(45, 2);
    public static final ValueCode LIP_SUCK_RIGHT_BOTTOM = new ValueCode(46, 2);
    public static final ValueCode LIP_SUCK_RIGHT_TOP = new ValueCode(47, 2);
    public static final ValueCode LIP_TIGHTENER_LEFT = new ValueCode(48, 2);
    public static final ValueCode LIP_TIGHTENER_RIGHT = new ValueCode(49, 2);
    public static final ValueCode LIPS_TOWARD = new ValueCode(50, 2);
    public static final ValueCode LOWER_LIP_DEPRESSOR_LEFT = new ValueCode(51, 2);
    public static final ValueCode LOWER_LIP_DEPRESSOR_RIGHT = new ValueCode(52, 2);
    public static final ValueCode MOUTH_LEFT = new ValueCode(53, 2);
    public static final ValueCode MOUTH_RIGHT = new ValueCode(54, 2);
    public static final ValueCode NOSE_WRINKLER_LEFT = new ValueCode(55, 2);
    public static final ValueCode NOSE_WRINKLER_RIGHT = new ValueCode(56, 2);
    public static final ValueCode OUTER_BROW_RAISER_LEFT = new ValueCode(57, 2);
    public static final ValueCode OUTER_BROW_RAISER_RIGHT = new ValueCode(58, 2);
    public static final ValueCode UPPER_LID_RAISER_LEFT = new ValueCode(59, 2);
    public static final ValueCode UPPER_LID_RAISER_RIGHT = new ValueCode(60, 2);
    public static final ValueCode UPPER_LIP_RAISER_LEFT = new ValueCode(61, 2);
    public static final ValueCode UPPER_LIP_RAISER_RIGHT = new ValueCode(62, 2);
    public static final ValueCode TONGUE_OUT = new ValueCode(63, 2);
    public static final ValueCode TONGUE_LEFT = new ValueCode(64, 2);
    public static final ValueCode TONGUE_RIGHT = new ValueCode(65, 2);
    public static final ValueCode TONGUE_UP = new ValueCode(66, 2);
    public static final ValueCode TONGUE_DOWN = new ValueCode(67, 2);
    /**
     * Group 3 has three codes, 0 to 2.
     */
    public static final ValueCode LOWER = new ValueCode(0, 3);
    public static final ValueCode LEFT_UPPER = new ValueCode(1, 3);
    public static final ValueCode RIGHT_UPPER = new ValueCode(2, 3);
    /**
     * Group 4 uses negative values for error states and 0 to 2 for run states; toString switches
     * on the value, so any instance with type 4 and value -2 prints ERROR_NOT_AUTHORIZED.
     */
    public static final ValueCode RUNNING = new ValueCode(1, 4);
    public static final ValueCode NOT_RUNNING = new ValueCode(0, 4);
    public static final ValueCode ERROR_INTERNAL = new ValueCode(-1, 4);
    public static final ValueCode ERROR_NOT_AUTHORIZED = new ValueCode(-2, 4);
    public static final ValueCode ERROR_RESOURCE_EXHAUSTED = new ValueCode(-3, 4);
    public static final ValueCode PAUSED = new ValueCode(2, 4);
    /**
     * Group 5 repeats the value-to-name mapping of group 1 under its own group number.
     */
    public static final ValueCode DISABLED_ALT = new ValueCode(0, 5);
    /**
     * Monitor that getInstance holds while it reads and sets instance, so two threads racing on
     * first use still share one object.
     */
    public static final Object lock = new Object();
    /**
     * Lazily filled by getInstance and never reset afterwards; volatile so a read outside the lock
     * sees a fully built object.
     */
    public static volatile ValueCode instance;
    /**
     * Group 7 codes use values 0 to 4.
     */
    public static final ValueCode ANY_SURFACE = new ValueCode(0, 7);
    public static final ValueCode WALL = new ValueCode(1, 7);
    public static final ValueCode FLOOR = new ValueCode(2, 7);
    public static final ValueCode CEILING = new ValueCode(3, 7);
    public static final ValueCode TABLE = new ValueCode(4, 7);
    /**
     * Group 8 has three codes, 0 to 2; toString names them by value.
     */
    public static final ValueCode HORIZONTAL_UPWARD_FACING = new ValueCode(0, 8);
    public static final ValueCode HORIZONTAL_DOWNWARD_FACING = new ValueCode(1, 8);
    public static final ValueCode VERTICAL = new ValueCode(2, 8);
    /**
     * Group 9 starts at value 1; toString matches these three only by identity.
     */
    public static final ValueCode PARENT = new ValueCode(1, 9);
    public static final ValueCode ACTIVITY = new ValueCode(2, 9);
    public static final ValueCode REAL_WORLD = new ValueCode(3, 9);
    /**
     * Group 10 runs from 1 to 6, and toString names only these exact objects.
     */
    public static final ValueCode SPATIAL_UI = new ValueCode(1, 10);
    public static final ValueCode SPATIAL_3D_CONTENT = new ValueCode(2, 10);
    public static final ValueCode PASSTHROUGH_CONTROL = new ValueCode(3, 10);
    public static final ValueCode APP_ENVIRONMENT = new ValueCode(4, 10);
    public static final ValueCode SPATIAL_AUDIO = new ValueCode(5, 10);
    public static final ValueCode EMBED_ACTIVITY = new ValueCode(6, 10);
    /**
     * Group 11 codes use values 1 to 4. toString prints UNKNOWN_FIELD_OF_VIEW as plain UNKNOWN,
     * and unmatched instances as UNKNOWN (n).
     */
    public static final ValueCode UNKNOWN_FIELD_OF_VIEW = new ValueCode(1, 11);
    public static final ValueCode OUTSIDE_FIELD_OF_VIEW = new ValueCode(2, 11);
    public static final ValueCode PARTIALLY_WITHIN_FIELD_OF_VIEW = new ValueCode(3, 11);
    public static final ValueCode WITHIN_FIELD_OF_VIEW = new ValueCode(4, 11);
    /**
     * Group number that chooses which naming table toString uses. Groups 6 and 12 have no table
     * and fall through to Object's text.
     */
    public final int type;
    /**
     * The code's number inside its group. It is also the log threshold for the logging methods,
     * the result of extraSeconds and the millisecond cutoff in pickByTime.
     */
    public final int value;

    /**
     * Assigns both fields directly with no range check, so any pair, even one matching no
     * constant, can be built.
     */
    public ValueCode(int value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Builds a group 12 instance whose value must be zero or more. For example, ValueCode(8) gives
     * type 12 and value 8, while ValueCode(-1) goes to Checks.fail.
     */
    public ValueCode(int v) {
    	this.type = 12;
        // Zero is accepted; only strictly negative input is rejected.
        if (v >= 0) {
            this.value = v;
        } else {
        	Checks.fail("Margin must be non-negative");
            // Makes the branch end abruptly even if Checks.fail returns. Throwing null raises a
            // NullPointerException, so no object with an unset value can escape.
            throw null;
        }
    }

    /**
     * Returns the single shared instance, value 3 in group 6, building it on the first call. Every
     * call takes the lock, so callers pay a monitor enter and exit each time but always get the
     * same object.
     */
    public static ValueCode getInstance() {
        ValueCode result;
        synchronized (lock) {
            if (instance == null) {
                // Value 3 equals Log.DEBUG, so the shared instance lets debug, info, warn and
                // error output all pass their checks.
                instance = new ValueCode(3, 6);
            }
            result = instance;
        }
        return result;
    }

    /**
     * Builds a log tag of "WM-" plus at most the first 20 characters of str. For example, a
     * 25-character name keeps only its first 20, so the tag is 23 characters long. A null str
     * throws when its length is read.
     */
    public static String createTag(String str) {
        int length = str.length();
        // The capacity 23 is the 3-character prefix plus the 20-character cap, so the builder
        // never grows.
        StringBuilder stringBuilder = new StringBuilder(23);
        stringBuilder.append("WM-");
        // Exactly 20 characters takes this branch too; substring(0, 20) then copies the whole
        // string, giving the same result as the else branch.
        if (length >= 20) {
            stringBuilder.append(str.substring(0, 20));
        } else {
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    /**
     * Logs only when value is at most 3, Log.DEBUG. The shared value-3 instance logs here; a value
     * of 4 or more drops debug output.
     */
    public void debug(String str, String str2) {
        if (this.value <= 3) {
            Log.d(str, str2);
        }
    }

    /**
     * Passes when value is at most 6, Log.ERROR. So every level gate except a value above 6 lets
     * errors through. A value of 7 silences every logging method here.
     */
    public void error(String str, String str2) {
        if (this.value <= 6) {
            Log.e(str, str2);
        }
    }

    /**
     * Same threshold as the two-argument error, with the throwable passed on so its stack trace is
     * logged too.
     */
    public void error(String str, String str2, Throwable th) {
        if (this.value <= 6) {
            Log.e(str, str2, th);
        }
    }

    /**
     * Threshold 4 is Log.INFO. For example, value 5 skips info but still logs warn and error.
     */
    public void info(String str, String str2) {
        if (this.value <= 4) {
            Log.i(str, str2);
        }
    }

    /**
     * Returns the last frame argument every time; the time and the first two frames do not affect
     * the choice.
     */
    @Override
    public Keyframe pick(long nanos, Keyframe oldFrame, Keyframe newFrame, Keyframe differentFrame) {
        return differentFrame;
    }

    /**
     * Threshold 5 is Log.WARN; the four gates rise 3, 4, 5, 6, so raising value mutes levels from
     * the bottom up.
     */
    public void warn(String str, String str2) {
        if (this.value <= 5) {
            Log.w(str, str2);
        }
    }

    /**
     * Hands back value as is, so a group 12 margin of 8 yields 8 here.
     */
    @Override
    public int extraSeconds()
    {
        return this.value;
    }
    
    /**
     * Always 0, so any sum of baseSeconds and extraSeconds equals value.
     */
    @Override
    public int baseSeconds()
    {
        return 0;
    }

    /**
     * Picks a naming rule by group. Groups 1 to 5, 7 and 8 switch on value, so an equal pair built
     * elsewhere prints the same name as the constant.
     */
    @Override
    public String toString() {
        int i;
        // Groups 0, 9, 10 and 11 compare against the constant objects with ==. A fresh new
        // ValueCode(1, 0) is not ANCHORED and prints "UNKNOWN (1)".
        switch (this.type) {
            case 0:
                i = this.value;
                if (this == UNANCHORED) {
                    return "UNANCHORED";
                }
                if (this == ANCHORED) {
                    return "ANCHORED";
                }
                if (this == TIMED_OUT) {
                    return "TIMED_OUT";
                }
                if (this == ERROR) {
                    return "ERROR";
                }
                // Group 0 fallback text. It has a space before the bracket, unlike the
                // "UNKNOWN(n)" form used by groups 1, 4 and 5.
                StringBuilder sb = new StringBuilder();
                sb.append("UNKNOWN (");
                sb.append(i);
                sb.append(")");
                return sb.toString();
            // Value 2 prints INERTIAL even though no group 1 constant holds it, so a hand-built
            // ValueCode(2, 1) still gets a name.
            case 1:
                switch (this.value) {
                    case 0:
                        return "DISABLED";
                    case 1:
                        return "SPATIAL";
                    case 2:
                        return "INERTIAL";
                    default:
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("UNKNOWN(");
                        sb2.append(this.value);
                        sb2.append(")");
                        return sb2.toString();
                }
            case 2:
                switch (this.value) {
                    case 0:
                        return "BROW_LOWERER_LEFT";
                    case 1:
                        return "BROW_LOWERER_RIGHT";
                    case 2:
                        return "CHEEK_PUFF_LEFT";
                    case 3:
                        return "CHEEK_PUFF_RIGHT";
                    case 4:
                        return "CHEEK_RAISER_LEFT";
                    case 5:
                        return "CHEEK_RAISER_RIGHT";
                    case 6:
                        return "CHEEK_SUCK_LEFT";
                    case 7:
                        return "CHEEK_SUCK_RIGHT";
                    case 8:
                        return "CHIN_RAISER_BOTTOM";
                    case 9:
                        return "CHIN_RAISER_TOP";
                    case 10:
                        return "DIMPLER_LEFT";
                    case 11:
                        return "DIMPLER_RIGHT";
                    case 12:
                        return "EYES_CLOSED_LEFT";
                    case 13:
                        return "EYES_CLOSED_RIGHT";
                    case 14:
                        return "EYES_LOOK_DOWN_LEFT";
                    case 15:
                        return "EYES_LOOK_DOWN_RIGHT";
                    case 16:
                        return "EYES_LOOK_LEFT_LEFT";
                    case 17:
                        return "EYES_LOOK_LEFT_RIGHT";
                    case 18:
                        return "EYES_LOOK_RIGHT_LEFT";
                    case 19:
                        return "EYES_LOOK_RIGHT_RIGHT";
                    case 20:
                        return "EYES_LOOK_UP_LEFT";
                    case 21:
                        return "EYES_LOOK_UP_RIGHT";
                    case 22:
                        return "INNER_BROW_RAISER_LEFT";
                    case 23:
                        return "INNER_BROW_RAISER_RIGHT";
                    case 24:
                        return "JAW_DROP";
                    case 25:
                        return "JAW_SIDEWAYS_LEFT";
                    case 26:
                        return "JAW_SIDEWAYS_RIGHT";
                    case 27:
                        return "JAW_THRUST";
                    case 28:
                        return "LID_TIGHTENER_LEFT";
                    case 29:
                        return "LID_TIGHTENER_RIGHT";
                    case 30:
                        return "LIP_CORNER_DEPRESSOR_LEFT";
                    case 31:
                        return "LIP_CORNER_DEPRESSOR_RIGHT";
                    case 32:
                        return "LIP_CORNER_PULLER_LEFT";
                    case 33:
                        return "LIP_CORNER_PULLER_RIGHT";
                    case 34:
                        return "LIP_FUNNELER_LEFT_BOTTOM";
                    case 35:
                        return "LIP_FUNNELER_LEFT_TOP";
                    case 36:
                        return "LIP_FUNNELER_RIGHT_BOTTOM";
                    case 37:
                        return "LIP_FUNNELER_RIGHT_TOP";
                    case 38:
                        return "LIP_PRESSOR_LEFT";
                    case 39:
                        return "LIP_PRESSOR_RIGHT";
                    case 40:
                        return "LIP_PUCKER_LEFT";
                    case 41:
                        return "LIP_PUCKER_RIGHT";
                    case 42:
                        return "LIP_STRETCHER_LEFT";
                    case 43:
                        return "LIP_STRETCHER_RIGHT";
                    case 44:
                        return "LIP_SUCK_LEFT_BOTTOM";
                    case 45:
                        return "LIP_SUCK_LEFT_TOP";
                    case 46:
                        return "LIP_SUCK_RIGHT_BOTTOM";
                    case 47:
                        return "LIP_SUCK_RIGHT_TOP";
                    case 48:
                        return "LIP_TIGHTENER_LEFT";
                    case 49:
                        return "LIP_TIGHTENER_RIGHT";
                    case 50:
                        return "LIPS_TOWARD";
                    case 51:
                        return "LOWER_LIP_DEPRESSOR_LEFT";
                    case 52:
                        return "LOWER_LIP_DEPRESSOR_RIGHT";
                    case 53:
                        return "MOUTH_LEFT";
                    case 54:
                        return "MOUTH_RIGHT";
                    case 55:
                        return "NOSE_WRINKLER_LEFT";
                    case 56:
                        return "NOSE_WRINKLER_RIGHT";
                    case 57:
                        return "OUTER_BROW_RAISER_LEFT";
                    case 58:
                        return "OUTER_BROW_RAISER_RIGHT";
                    case 59:
                        return "UPPER_LID_RAISER_LEFT";
                    case 60:
                        return "UPPER_LID_RAISER_RIGHT";
                    case 61:
                        return "UPPER_LIP_RAISER_LEFT";
                    case 62:
                        return "UPPER_LIP_RAISER_RIGHT";
                    case 63:
                        return "TONGUE_OUT";
                    case 64:
                        return "TONGUE_LEFT";
                    case 65:
                        return "TONGUE_RIGHT";
                    case 66:
                        return "TONGUE_UP";
                    case 67:
                        return "TONGUE_DOWN";
                    // Group 2 fallback gives a bare UNKNOWN with no number, for example for value
                    // 68 or any negative value.
                    default:
                        return "UNKNOWN";
                }
            // Names values 0 to 2; anything else is a bare UNKNOWN.
            case 3:
                switch (this.value) {
                    case 0:
                        return "LOWER";
                    case 1:
                        return "LEFT_UPPER";
                    case 2:
                        return "RIGHT_UPPER";
                    default:
                        return "UNKNOWN";
                }
            // Cases are ordered from -3 up to 2. For example, ERROR_RESOURCE_EXHAUSTED, built as
            // (-3, 4), lands on the first case.
            case 4:
                switch (this.value) {
                    case -3:
                        return "ERROR_RESOURCE_EXHAUSTED";
                    case -2:
                        return "ERROR_NOT_AUTHORIZED";
                    case -1:
                        return "ERROR_INTERNAL";
                    case 0:
                        return "NOT_RUNNING";
                    case 1:
                        return "RUNNING";
                    case 2:
                        return "PAUSED";
                    default:
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("UNKNOWN(");
                        sb3.append(this.value);
                        sb3.append(")");
                        return sb3.toString();
                }
            // Same mapping as group 1. The two are kept apart only by the type number, so a change
            // to one does not reach the other.
            case 5:
                switch (this.value) {
                    case 0:
                        return "DISABLED";
                    case 1:
                        return "SPATIAL";
                    case 2:
                        return "INERTIAL";
                    default:
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("UNKNOWN(");
                        sb4.append(this.value);
                        sb4.append(")");
                        return sb4.toString();
                }
            // Values 1 to 4 get names; other values, 0 included, return the preset UNKNOWN string.
            case 7:
                String result = "UNKNOWN";
                switch (this.value) {
                    case 1:
                        return "WALL";
                    case 2:
                        return "FLOOR";
                    case 3:
                        return "CEILING";
                    case 4:
                        return "TABLE";
                    default:
                        return result;
                }
            // Same pattern as group 7, but counting starts at 0, so all three group 8 constants
            // get names.
            case 8:
                String result2 = "UNKNOWN";
                switch (this.value) {
                    case 0:
                        return "HORIZONTAL_UPWARD_FACING";
                    case 1:
                        return "HORIZONTAL_DOWNWARD_FACING";
                    case 2:
                        return "VERTICAL";
                    default:
                        return result2;
                }
            // Identity checks, as in group 0. A value of 1 in group 9 names PARENT only when the
            // object is the PARENT constant itself.
            case 9:
                i = this.value;
                if (this == PARENT) {
                    return "PARENT";
                }
                if (this == ACTIVITY) {
                    return "ACTIVITY";
                }
                if (this == REAL_WORLD) {
                    return "REAL_WORLD";
                }
                StringBuilder sb6 = new StringBuilder();
                sb6.append("UNKNOWN (");
                sb6.append(i);
                sb6.append(")");
                return sb6.toString();
            // Six identity checks in constant order. A new group 10 constant needs its own check
            // here, or it prints "UNKNOWN (n)".
            case 10:
                i = this.value;
                if (this == SPATIAL_UI) {
                    return "SPATIAL_UI";
                }
                if (this == SPATIAL_3D_CONTENT) {
                    return "SPATIAL_3D_CONTENT";
                }
                if (this == PASSTHROUGH_CONTROL) {
                    return "PASSTHROUGH_CONTROL";
                }
                if (this == APP_ENVIRONMENT) {
                    return "APP_ENVIRONMENT";
                }
                if (this == SPATIAL_AUDIO) {
                    return "SPATIAL_AUDIO";
                }
                if (this == EMBED_ACTIVITY) {
                    return "EMBED_ACTIVITY";
                }
                StringBuilder sb7 = new StringBuilder();
                sb7.append("UNKNOWN (");
                sb7.append(i);
                sb7.append(")");
                return sb7.toString();
            // The checks do not follow value order. UNKNOWN_FIELD_OF_VIEW prints as plain UNKNOWN,
            // and a look-alike instance prints as "UNKNOWN (n)".
            case 11:
                i = this.value;
                if (this == UNKNOWN_FIELD_OF_VIEW) {
                    return "UNKNOWN";
                }
                if (this == PARTIALLY_WITHIN_FIELD_OF_VIEW) {
                    return "PARTIALLY_WITHIN_FIELD_OF_VIEW";
                }
                if (this == WITHIN_FIELD_OF_VIEW) {
                    return "WITHIN_FIELD_OF_VIEW";
                }
                if (this == OUTSIDE_FIELD_OF_VIEW) {
                    return "OUTSIDE_FIELD_OF_VIEW";
                }
                StringBuilder sb8 = new StringBuilder();
                sb8.append("UNKNOWN (");
                sb8.append(i);
                sb8.append(")");
                return sb8.toString();
            // Covers group 6, which the getInstance object uses, and group 12 from the
            // one-argument constructor. Both print Object's class-name-and-hash text.
            default:
                return super.toString();
        }
    }

    /**
     * Treats value as milliseconds. Multiplying by 1000000L does the math in long, so large values
     * do not overflow int. For example, value 500 gives a cutoff of 500,000,000 ns. A time of
     * 400,000,000 returns the first frame, and any time at or past the cutoff returns the second.
     */
    @Override
    public Keyframe pickByTime(long currentTimeNanos, Keyframe neg10Frame, Keyframe tenFrame,
            Keyframe neg5Frame) {
        // value is a threshold in milliseconds
        if (currentTimeNanos < this.value * 1000000L)
        {
        	// Strictly before the cutoff. With value 0 the cutoff is 0, so only negative times
        	// reach this return.
        	return neg10Frame;
        }
        return tenFrame;
    }
}
