// Stand-in for the JPush Android client (not served): a custom (pass-through) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
}
