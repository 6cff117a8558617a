/* Replacement for the Funcell SDK's parameter map: named values that go out as JSON. */
package com.funcell.platform.android.game.proxy.data;

import java.util.HashMap;

public class ParamsContainer extends HashMap<String, Object> {
}
