/* Replacement for the Funcell SDK's sign-in session: the token and the account's JSON. */
package com.funcell.platform.android.game.proxy.session;

public class FuncellSession {
    private final String mToken;
    private final String mJson;

    public FuncellSession(String token, String json) {
        this.mToken = token;
        this.mJson = json;
    }

    public String getmToken() {
        return mToken;
    }

    public String getmJson() {
        return mJson;
    }
}
