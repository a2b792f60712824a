/*
 * Three input modes; declaration order gives them ordinals 0, 1 and 2.
 */
package unnamed;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput;

    private InputMode() {
    }
}
