/* Stand-in for the data-authorisation SDK: the app's hook that encrypts what the SDK sends. */
package com.ralvetec.client.encrypt;

public class Encrypt {
    private static final Encrypt INSTANCE = new Encrypt();
    private OnEncryptListener listener;

    public static Encrypt getInstance() {
        return INSTANCE;
    }

    public void setOnEncryptListener(OnEncryptListener listener) {
        this.listener = listener;
    }

    public interface OnEncryptListener {
        String onEncrypt(String s);
    }
}
