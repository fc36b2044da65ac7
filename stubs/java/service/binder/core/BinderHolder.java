// Stand-in for the maker's binder SDK (service.binder.core, not served), written from its callers (chatgpt.BinderService,
// chatgpt.BinderProvider): the binder they hand out to other processes. It answers as a plain Binder of this
// process (ping, interface descriptor, queryLocalInterface) and carries no calls of its own.
package service.binder.core;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface BinderHolder extends IInterface {
    String DESCRIPTOR = "service.binder.core.BinderHolder";

    static Stub create(Context context) {
        return new Stub(context);
    }

    class Stub extends Binder implements BinderHolder {
        public final Context context;

        public Stub(Context context) {
            this.context = context.getApplicationContext();
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
