// Stand-in for the JPush Android client (not served): the result of a client command.
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
}
