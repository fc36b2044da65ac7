package chatgpt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import service.binder.core.BinderSupport;
import service.binder.core.BinderHolder;

public class BinderService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return BinderHolder.create(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BinderSupport.enabled = true;
    }
}
