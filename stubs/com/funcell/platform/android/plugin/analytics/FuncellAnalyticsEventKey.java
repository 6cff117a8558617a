/* Replacement for the Funcell SDK's analytics parameter keys. */
package com.funcell.platform.android.plugin.analytics;

public enum FuncellAnalyticsEventKey {
    login, purchase_success, purchase_revenue, purchase_content_type, purchase_content_id, purchase_currency
}
