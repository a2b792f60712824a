/*
 * Defines a set of data-free keys as nested singleton subclasses of an abstract base class. Each
 * subclass builds one INSTANCE through a private constructor, treats any object of its own class
 * as equal, returns a fixed hash constant and prints its own simple name. Because no key holds
 * fields, callers tell keys apart only by type, whether with equals, a reference check against
 * INSTANCE or an instanceof test, and two different subclasses never compare equal.
 */
package com.dalvavel.concepts.store.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Declares no fields and no abstract methods, so a subclass adds nothing but its type; the
 * fourteen singletons nested below are the subclasses defined here.
 */
public abstract class DynamicText {
    public static final int $stable = 0;

    /**
     * Private, so code outside DynamicText can subclass it only through the public marker
     * constructor below.
     */
    private DynamicText() {
    }

    /**
     * The Kotlin DefaultConstructorMarker argument is never read; every nested subclass passes
     * null, and the call just forwards to the private constructor.
     */
    public DynamicText(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * The constructor is private and only the INSTANCE initializer calls it, so INSTANCE is the
     * one object of this class created here.
     */
    public static final class AccountSubscriptionUnlocked extends DynamicText {
        public static final int $stable = 0;
        public static final AccountSubscriptionUnlocked INSTANCE = new AccountSubscriptionUnlocked();

        private AccountSubscriptionUnlocked() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            // Identity shortcut before the type test; comparing INSTANCE with itself returns here
            // at once.
            if (this == other) {
                return true;
            }
            // Since the class is final, instanceof admits only AccountSubscriptionUnlocked
            // objects, so equality depends on type alone and null yields false.
            if (!(other instanceof AccountSubscriptionUnlocked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value keeps hashCode consistent with equals, because every pair of objects
            // that compare equal here share this constant.
            return -864087892;
        }

        @Override
        public String toString() {
            // Returns the simple class name as a literal, so renaming the class leaves this string
            // unchanged.
            return "AccountSubscriptionUnlocked";
        }
    }

    /**
     * Follows the same pattern as AccountSubscriptionUnlocked: one INSTANCE, equality by type
     * only, a constant hash and its simple name as toString.
     */
    public static final class Essentials extends DynamicText {
        public static final int $stable = 0;
        public static final Essentials INSTANCE = new Essentials();

        private Essentials() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // An AccountSubscriptionUnlocked or any other sibling fails this test, so distinct
            // keys never compare equal.
            if (!(other instanceof Essentials)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1623149242;
        }

        @Override
        public String toString() {
            return "Essentials";
        }
    }

    /**
     * Another singleton key; its equals, hashCode and toString mirror its siblings, with its own
     * hash constant.
     */
    public static final class EssentialsPurchased extends DynamicText {
        public static final int $stable = 0;
        public static final EssentialsPurchased INSTANCE = new EssentialsPurchased();

        private EssentialsPurchased() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EssentialsPurchased)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1316590813;
        }

        @Override
        public String toString() {
            return "EssentialsPurchased";
        }
    }

    /**
     * Singleton key whose hash constant differs from each sibling's, so the fourteen keys never
     * share a hash code when mixed in a HashSet or HashMap.
     */
    public static final class EssentialsSubText extends DynamicText {
        public static final int $stable = 0;
        public static final EssentialsSubText INSTANCE = new EssentialsSubText();

        private EssentialsSubText() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EssentialsSubText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1222958951;
        }

        @Override
        public String toString() {
            return "EssentialsSubText";
        }
    }

    /**
     * Singleton key; comparing with INSTANCE by reference gives the same answer as equals, since
     * no second instance is built here.
     */
    public static final class EssentialsUnlockedSubscription extends DynamicText {
        public static final int $stable = 0;
        public static final EssentialsUnlockedSubscription INSTANCE = new EssentialsUnlockedSubscription();

        private EssentialsUnlockedSubscription() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EssentialsUnlockedSubscription)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1975199238;
        }

        @Override
        public String toString() {
            return "EssentialsUnlockedSubscription";
        }
    }

    /**
     * Singleton key; equals returns false for null because instanceof is false for null.
     */
    public static final class PaymentCharged extends DynamicText {
        public static final int $stable = 0;
        public static final PaymentCharged INSTANCE = new PaymentCharged();

        private PaymentCharged() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PaymentCharged)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -364901077;
        }

        @Override
        public String toString() {
            return "PaymentCharged";
        }
    }

    /**
     * Singleton key; its toString yields the literal RedeemCoupon, matching the class's simple
     * name.
     */
    public static final class RedeemCoupon extends DynamicText {
        public static final int $stable = 0;
        public static final RedeemCoupon INSTANCE = new RedeemCoupon();

        private RedeemCoupon() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RedeemCoupon)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1742308099;
        }

        @Override
        public String toString() {
            return "RedeemCoupon";
        }
    }

    /**
     * Singleton key with no state of its own; everything it exposes is fixed once INSTANCE is
     * initialized along with the class.
     */
    public static final class SubscriptionDiscountSubText extends DynamicText {
        public static final int $stable = 0;
        public static final SubscriptionDiscountSubText INSTANCE = new SubscriptionDiscountSubText();

        private SubscriptionDiscountSubText() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubscriptionDiscountSubText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1620791278;
        }

        @Override
        public String toString() {
            return "SubscriptionDiscountSubText";
        }
    }

    /**
     * Singleton key; hashCode reads no state, because there is none, and returns the same constant
     * on every call.
     */
    public static final class SubscriptionManage extends DynamicText {
        public static final int $stable = 0;
        public static final SubscriptionManage INSTANCE = new SubscriptionManage();

        private SubscriptionManage() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubscriptionManage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -351820221;
        }

        @Override
        public String toString() {
            return "SubscriptionManage";
        }
    }

    /**
     * Singleton key; SubscriptionMonthly and SubscriptionYearly are separate types, so they never
     * compare equal.
     */
    public static final class SubscriptionMonthly extends DynamicText {
        public static final int $stable = 0;
        public static final SubscriptionMonthly INSTANCE = new SubscriptionMonthly();

        private SubscriptionMonthly() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubscriptionMonthly)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1915116817;
        }

        @Override
        public String toString() {
            return "SubscriptionMonthly";
        }
    }

    /**
     * Singleton key; a type switch or an instanceof test tells it apart from SubscriptionMonthly
     * just as equals does.
     */
    public static final class SubscriptionYearly extends DynamicText {
        public static final int $stable = 0;
        public static final SubscriptionYearly INSTANCE = new SubscriptionYearly();

        private SubscriptionYearly() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubscriptionYearly)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -4947096;
        }

        @Override
        public String toString() {
            return "SubscriptionYearly";
        }
    }

    /**
     * Singleton key; after the identity check equals still accepts any SubscriptionsRecurring
     * object, though only INSTANCE is created here.
     */
    public static final class SubscriptionsRecurring extends DynamicText {
        public static final int $stable = 0;
        public static final SubscriptionsRecurring INSTANCE = new SubscriptionsRecurring();

        private SubscriptionsRecurring() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubscriptionsRecurring)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1525977752;
        }

        @Override
        public String toString() {
            return "SubscriptionsRecurring";
        }
    }

    /**
     * Singleton key; SubscriptionsTrial and SubscriptionsRecurring share a name prefix but are
     * unrelated types with distinct hash constants.
     */
    public static final class SubscriptionsTrial extends DynamicText {
        public static final int $stable = 0;
        public static final SubscriptionsTrial INSTANCE = new SubscriptionsTrial();

        private SubscriptionsTrial() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubscriptionsTrial)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 724208417;
        }

        @Override
        public String toString() {
            return "SubscriptionsTrial";
        }
    }

    /**
     * Last singleton key; like every sibling it declares only $stable, INSTANCE, a private
     * constructor, equals, hashCode and toString.
     */
    public static final class TeamLearnMore extends DynamicText {
        public static final int $stable = 0;
        public static final TeamLearnMore INSTANCE = new TeamLearnMore();

        private TeamLearnMore() {
            super((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TeamLearnMore)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // This constant differs from each of the other thirteen keys' hash constants.
            return -773256229;
        }

        @Override
        public String toString() {
            return "TeamLearnMore";
        }
    }
}
