/*
 * Declares the authentication contract for a drawing file system. availability() exposes an
 * AccountStatusFlow, signOut() ends the session, and startAuth takes a completion callback typed
 * to receive a DrawingFileSystem and returns an untyped Object.
 */
package com.dalvavel.concepts.storage.filesystem.auth;

import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;

public interface FileSystemAuth {
    Flow availability();
    void signOut();
    Object startAuth(Continuation<? super DrawingFileSystem> completion);

    /**
     * A closed set of states. The private constructor lets only the nested classes extend it, and
     * Available, InFlight and NotAvailable are each a field-less singleton reached through
     * INSTANCE.
     */
    public abstract class Availability {
        private Availability() {
        }

        public Availability(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Available extends Availability {
            public static final Available INSTANCE = new Available();

            private Available() {
                super((DefaultConstructorMarker)null);
            }
        }

        public static final class InFlight extends Availability {
            public static final InFlight INSTANCE = new InFlight();

            private InFlight() {
                super((DefaultConstructorMarker)null);
            }
        }

        public static final class NotAvailable extends Availability {
            public static final NotAvailable INSTANCE = new NotAvailable();

            private NotAvailable() {
                super((DefaultConstructorMarker)null);
            }
        }
    }
}
