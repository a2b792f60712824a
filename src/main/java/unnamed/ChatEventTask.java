/*
 * Runnable that defers one chat event to HSChatEventsHandler. It carries the handler, a JSON
 * string and an integer type, and when run it passes the handler and the string to one of that
 * class's static methods, chosen by the type.
 */
package unnamed;

import com.helpshift.chat.HSChatEventsHandler;

public final class ChatEventTask implements Runnable {

    public final HSChatEventsHandler handler;
    public final String jsonString;
    public final int type;

    public ChatEventTask(HSChatEventsHandler eventsHandler, String s, int i) {
        this.type = i;
        this.handler = eventsHandler;
        this.jsonString = s;
    }

    @Override
    public final void run() {
        String jsonString = this.jsonString;
        int type = this.type;
        HSChatEventsHandler eventsHandler = handler;

        // Types 0 through 6 each map to their own static method; any other value, including a
        // negative one, falls to the default branch.
        switch (type) {
            case 0:
                HSChatEventsHandler.k(eventsHandler, jsonString);
                break;
            case 1:
                HSChatEventsHandler.n(eventsHandler, jsonString);
                break;
            case 2:
                HSChatEventsHandler.m(eventsHandler, jsonString);
                break;
            case 3:
                HSChatEventsHandler.c(eventsHandler, jsonString);
                break;
            case 4:
                HSChatEventsHandler.b(eventsHandler, jsonString);
                break;
            case 5:
                HSChatEventsHandler.e(eventsHandler, jsonString);
                break;
            case 6:
                HSChatEventsHandler.f(eventsHandler, jsonString);
                break;
            default:
                HSChatEventsHandler.j(eventsHandler, jsonString);
                break;
        }
    }
}
