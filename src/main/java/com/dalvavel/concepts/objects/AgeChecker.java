/*
 * Defines an asynchronous age check and the fixed set of outcomes it can report. Both checks take
 * an age and a Kotlin coroutine Continuation and return Object, following the coroutine calling
 * convention. Implementers supply verifyAge, and verifyAgeInteractive forwards to it by default
 * through a static helper. Outcomes are five singleton subclasses of AgeCheckerResult, each equal
 * only to values of its own class.
 */
package com.dalvavel.concepts.objects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public interface AgeChecker {
	/**
	 * Passes age and continuation through unchanged, so unless overridden, the interactive check
	 * yields exactly what verifyAge yields.
	 */
	static Object verifyAgeInteractive$suspendImpl(AgeChecker checker, int age, Continuation<? super AgeCheckerResult> continuation) {
		return checker.verifyAge(age, continuation);
	}

	/**
	 * The returned Object is either the AgeCheckerResult or the coroutine suspension marker; in
	 * the second case the result arrives through the continuation.
	 */
	Object verifyAge(int age, Continuation<? super AgeCheckerResult> continuation);

	default Object verifyAgeInteractive(int age, Continuation<? super AgeCheckerResult> continuation) {
		return verifyAgeInteractive$suspendImpl(this, age, continuation);
	}

	/**
	 * The no-argument constructor is private, so the nested outcomes reach it through the marker
	 * constructor by passing null.
	 */
	public abstract class AgeCheckerResult {
		public static final int $stable = 0;

		public static final class Denied extends AgeCheckerResult {
			public static final int $stable = 0;
			/**
			 * There is one shared instance, and the constructor is private, so callers use
			 * INSTANCE.
			 */
			public static final Denied INSTANCE = new Denied();

			private Denied() {
				super(null);
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				// Any Denied equals any other Denied, and the fixed hash code keeps hashing
				// consistent with that.
				if (!(obj instanceof Denied)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return -1970227931;
			}

			@Override
			public String toString() {
				return "Denied";
			}
		}

		public static final class Failed extends AgeCheckerResult {
			public static final int $stable = 0;
			/**
			 * Follows the same singleton pattern as Denied, with type-based equals, a fixed hash
			 * code and the class name as its text.
			 */
			public static final Failed INSTANCE = new Failed();

			private Failed() {
				super(null);
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof Failed)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return -1916809785;
			}

			@Override
			public String toString() {
				return "Failed";
			}
		}

		public static final class Unknown extends AgeCheckerResult {
			public static final int $stable = 0;
			/**
			 * Singleton with the same type-based equality as the other outcomes.
			 */
			public static final Unknown INSTANCE = new Unknown();

			private Unknown() {
				super(null);
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof Unknown)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return 1510188032;
			}

			@Override
			public String toString() {
				return "Unknown";
			}
		}

		public static final class VerificationRequired extends AgeCheckerResult {
			public static final int $stable = 0;
			/**
			 * Singleton with the same type-based equality as the other outcomes.
			 */
			public static final VerificationRequired INSTANCE = new VerificationRequired();

			private VerificationRequired() {
				super(null);
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof VerificationRequired)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return -1068770588;
			}

			@Override
			public String toString() {
				return "VerificationRequired";
			}
		}

		public static final class Verified extends AgeCheckerResult {
			public static final int $stable = 0;
			/**
			 * Singleton with the same type-based equality as the other outcomes.
			 */
			public static final Verified INSTANCE = new Verified();

			private Verified() {
				super(null);
			}

			@Override
			public boolean equals(Object obj) {
				if (this == obj) {
					return true;
				}
				if (!(obj instanceof Verified)) {
					return false;
				}
				return true;
			}

			@Override
			public int hashCode() {
				return 2111905234;
			}

			@Override
			public String toString() {
				return "Verified";
			}
		}

		private AgeCheckerResult() {
		}

		public AgeCheckerResult(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	public final class DefaultImpls {
	}
}
