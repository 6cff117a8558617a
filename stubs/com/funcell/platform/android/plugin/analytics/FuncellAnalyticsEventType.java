/* Replacement for the Funcell SDK's analytics event names. */
package com.funcell.platform.android.plugin.analytics;

public enum FuncellAnalyticsEventType {
    login, purchase_success, tutorial_completed, level_achieved, create_role
}
