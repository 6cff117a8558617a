/*
 * Replacement for the Funcell SDK's event receiver type: a game subclasses it and marks its
 * handlers with @Subscribe.
 */
package com.funcell.platform.android.event;

public abstract class FuncellSDKEventReceiver {
}
