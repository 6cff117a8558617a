/*
 * Replacement for the Funcell SDK's event subscription annotation: marks a receiver method that
 * FuncellEventPublisher calls for the named event.
 */
package com.funcell.platform.android.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    String event();
}
