// Stand-in for the JPush Android client (not served): the service the SDK asks the app to declare;
// this stand-in runs nothing in it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
