/*
 * Replacement for the Funcell SDK's event bus: delivers an event's arguments to every method of
 * the registered receivers that is marked @Subscribe with that event's name, private ones too.
 */
package com.funcell.platform.android.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FuncellEventPublisher {

    private static FuncellEventPublisher instance;

    private final List<FuncellSDKEventReceiver> receivers = new ArrayList<>();

    public static FuncellEventPublisher getInstance() {
        if (instance == null) {
            instance = new FuncellEventPublisher();
        }
        return instance;
    }

    public void register(FuncellSDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregister(FuncellSDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void publish(String event, Object... args) {
        for (FuncellSDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || !subscribe.event().equals(event)) {
                    continue;
                }
                method.setAccessible(true);
                try {
                    method.invoke(receiver, args);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
