/* Stand-in for the Unity engine's player: prints each message sent to a game object and keeps it. */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /** Every message so far, in order, as "object.method: message". */
    public static final List<String> messages = new ArrayList<>();

    /**
     * Only prints and records the line, unlike Unity, which calls the named method on the named
     * game object.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        String line = object + "." + method + ": " + message;
        System.out.println(line);
        messages.add(line);
    }
}
