/*
 * Maps an IME action code to a keyboard response: run a configured callback, move focus, or hide
 * the keyboard. keyboardActions and focusManager are assigned after construction. They must be set
 * before performImeAction reaches them, or the uninitialized-property check throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyboardActionHandler implements KeyboardActionScope {
    public final KeyboardController keyboardController;
    public FocusMover focusManager;
    public KeyboardActionSet keyboardActions;
    
    public KeyboardActionHandler(final KeyboardController keyboardController) {
        this.keyboardController = keyboardController;
    }
    
    /**
     * Throws rather than returning null when the actions were never assigned.
     */
    public final KeyboardActionSet getKeyboardActions() {
        final KeyboardActionSet keyboardActions = this.keyboardActions;
        if (keyboardActions != null) {
            return keyboardActions;
        }
        RuntimeChecks.throwUninitializedProperty("keyboardActions");
        throw null;
    }
    
    public final boolean performImeAction(final int imeAction) {
        Function1 function1 = null;
        // Codes 2 through 6 read the actions only to enforce that they are set; only code 7 takes
        // a callback, onDone.
        switch (imeAction) {
            default: {
                CoroutineErrors.error("invalid ImeAction");
                return false;
            }
            case 7: {
                function1 = this.getKeyboardActions().onDone;
                break;
            }
            case 6: {
                this.getKeyboardActions();
                break;
            }
            case 5: {
                this.getKeyboardActions();
                break;
            }
            case 4: {
                this.getKeyboardActions();
                break;
            }
            case 3: {
                this.getKeyboardActions();
                break;
            }
            case 2: {
                this.getKeyboardActions();
                break;
            }
            // Codes 0 and 1 do nothing and fall through to return false.
            case 1:
            case 0: {
                function1 = null;
                break;
            }
        }
        // A non-null callback consumes the action, so a configured onDone stops code 7 from hiding
        // the keyboard.
        if (function1 != null) {
            function1.invoke(this);
            return true;
        }
        // Code 6 moves focus with direction 1 and code 5 with direction 2. Both report the action
        // as handled, or throw if focusManager is unset.
        if (imeAction == 6) {
            final FocusMover focusManager = this.focusManager;
            if (focusManager != null) {
                ((FocusOwner)focusManager).moveFocus(1, true);
                return true;
            }
            RuntimeChecks.throwUninitializedProperty("focusManager");
            throw null;
        }
        else if (imeAction == 5) {
            final FocusMover focusManager = this.focusManager;
            if (focusManager != null) {
                ((FocusOwner)focusManager).moveFocus(2, true);
                return true;
            }
            RuntimeChecks.throwUninitializedProperty("focusManager");
            throw null;
        }
        else {
            // Code 7 without onDone hides the keyboard when a controller exists; with a null
            // controller it returns false.
            if (imeAction == 7) {
                final KeyboardController keyboardController = this.keyboardController;
                if (keyboardController != null) {
                    ((DefaultKeyboardController)keyboardController).hide();
                    return true;
                }
            }
            return false;
        }
    }
}
