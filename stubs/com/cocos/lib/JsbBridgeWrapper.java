/*
 * Stand-in for the Cocos engine's bridge between native code and the game script, which is not
 * served by any registry. Native code registers listeners for script events and dispatches events
 * to the script; the script side (the engine's part, here used by the start and the tests)
 * registers listeners for native events and dispatches events to native. One listener an event
 * name on each side, a later one replacing the earlier. Events are delivered at once, on the
 * caller's thread.
 */
package com.cocos.lib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsbBridgeWrapper {
    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    private static final JsbBridgeWrapper instance = new JsbBridgeWrapper();
    private final Map<String, OnScriptEventListener> nativeListeners = new ConcurrentHashMap<>();
    private final Map<String, OnScriptEventListener> scriptListeners = new ConcurrentHashMap<>();

    public static JsbBridgeWrapper getInstance() {
        return instance;
    }

    public void addScriptEventListener(String eventName, OnScriptEventListener listener) {
        nativeListeners.put(eventName, listener);
    }

    public void dispatchEventToScript(String eventName, String arg) {
        deliver(scriptListeners, eventName, arg);
    }

    public void addNativeEventListener(String eventName, OnScriptEventListener listener) {
        scriptListeners.put(eventName, listener);
    }

    public void dispatchEventToNative(String eventName, String arg) {
        deliver(nativeListeners, eventName, arg);
    }

    private static void deliver(Map<String, OnScriptEventListener> listeners, String eventName, String arg) {
        OnScriptEventListener listener = listeners.get(eventName);
        if (listener != null) {
            listener.onScriptEvent(arg);
        }
    }
}
