/* Replacement for the Funcell SDK's analytics channel names. */
package com.funcell.platform.android.plugin.analytics;

public enum FuncellAnalyticsType {
    appsflyer
}
