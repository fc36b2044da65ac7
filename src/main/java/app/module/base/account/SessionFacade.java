/*
 * Implements AdService by forwarding each overridden method to one of two singletons:
 * SessionManager.instance for session state and AccountUiController.instance for account actions.
 * The facade keeps no state of its own, so any rule about call order comes from those singletons.
 * The interface method names do not match the actions they forward to. For example, showBanner
 * leaves the account, getVersion returns the session id and getToken returns the account name.
 * verifySession and loadAd wrap their Kotlin callbacks in the nested adapter classes before
 * handing them on.
 */
package app.module.base.account;

import android.app.Activity;
import android.content.Context;

import app.module.base.account.model.UserInfo;
import app.common.core.service.AdService;
import platform.base.app.config.ObfuscatedStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionFacade implements AdService {
   static {
      ObfuscatedStrings.decode("");
   }

   @Override
   public void clear() {
      // Despite its name, clear() runs SDK setup through registerListeners and does not clear
      // anything.
      SessionManager.instance.registerListeners();
   }

   @Override
   public void hide() {
      AccountUiController.instance.detach();
   }

   @Override
   public void attach(Activity activity) {
      AccountUiController.instance.attach(activity);
   }

   @Override
   public void setTag(Context context, String tag) {
      AccountUiController.instance.openLogin(context, tag);
   }

   @Override
   public void register(Class<? extends Activity> clazz) {
      AccountUiController.instance.register(clazz);
   }

   @Override
   public void showBanner(Activity activity, Function0<Unit> callback, Function1<? super String, Unit> onFinish) {
      AccountUiController.instance.leaveAccount(activity, callback, onFinish);
   }

   @Override
   public void verifySession(Context context, Function0<Unit> success, Function0<Unit> error) {
      // A null success or error callback still arrives at SessionManager as a non-null adapter
      // that does nothing, so SessionManager's own null checks never skip it.
      SessionManager.instance.verifySession(context, new SuccessAdapter(success), new CompleteAdapter(error));
   }

   @Override
   public void preload(Context context, Function0<Unit> callback, Function0<Unit> onFinish) {
      AccountUiController.instance.reloadAccount(context, callback, onFinish);
   }

   @Override
   public void loadAd(Context context, Function0<Unit> callback, Function0<Unit> onFinish) {
      // Starts a token refresh. On success, SessionManager clears the stored session preferences
      // before the wrapped callback runs.
      SessionManager.instance.refreshSession(context, new RunAdapter(callback), new DismissAdapter(onFinish));
   }

   @Override
   public boolean isEnabled() {
      // True whenever an account record is stored, even one the SDK marks invalid. hasPermission
      // below also excludes disabled accounts.
      return SessionManager.instance.isLoggedIn();
   }

   @Override
   public boolean hasPermission() {
      return SessionManager.instance.isLoggedIn() && !SessionManager.instance.isAccountDisabled();
   }

   @Override
   public String getToken() {
      // Returns the account name from buildUserInfo, which is the same value getDisplayName
      // returns.
      return SessionManager.instance.getAccountName();
   }

   @Override
   public String getUserId() {
      UserInfo userInfo = SessionManager.instance.buildUserInfo();
      // Null when no one is logged in or the stored record has no user id.
      return userInfo == null ? null : userInfo.getId();
   }

   @Override
   public String getDisplayName() {
      return SessionManager.instance.getAccountName();
   }

   @Override
   public String getVersion() {
      // Returns the stored session id, or the user id when none is stored.
      return SessionManager.instance.getSessionId();
   }

   @Override
   public String getPath(Context context, String path) {
      // Null when there is no account or its token is empty.
      return SessionManager.instance.signPayload(context, path);
   }

   @Override
   public void showReward(Activity activity, String key, Function0<Unit> callback, Function1<? super Integer, Unit> onFinish) {
      AccountUiController.instance.sendBindCode(activity, key, callback, onFinish);
   }

   @Override
   public void showInterstitial(Activity activity, String key, Function0<Unit> callback, Function1<? super String, Unit> onFinish) {
      AccountUiController.instance.bindPhone(activity, key, callback, onFinish);
   }

   /**
    * The four adapters share the same code. invoke delegates to call, which runs the wrapped
    * callback only when it is non-null, then returns Unit.INSTANCE as Function0 requires.
    */
   public static final class SuccessAdapter extends Lambda implements Function0 {
      public final Function0<Unit> callback;

      @Override
      public Object invoke() {
         this.call();
         return Unit.INSTANCE;
      }

      public final void call() {
         if (this.callback != null) {
            this.callback.invoke();
         }
      }

      public SuccessAdapter(Function0<Unit> callback) {
         // Arity 0 matches Function0, which takes no arguments.
         super(0);
         this.callback = callback;
      }
   }

   public static final class CompleteAdapter extends Lambda implements Function0 {
      public final Function0<Unit> callback;

      @Override
      public Object invoke() {
         this.call();
         return Unit.INSTANCE;
      }

      public final void call() {
         if (this.callback != null) {
            this.callback.invoke();
         }
      }

      public CompleteAdapter(Function0<Unit> callback) {
         super(0);
         this.callback = callback;
      }
   }

   public static final class DismissAdapter extends Lambda implements Function0 {
      public final Function0<Unit> callback;

      @Override
      public Object invoke() {
         this.call();
         return Unit.INSTANCE;
      }

      public final void call() {
         if (this.callback != null) {
            this.callback.invoke();
         }
      }

      public DismissAdapter(Function0<Unit> callback) {
         super(0);
         this.callback = callback;
      }
   }

   public static final class RunAdapter extends Lambda implements Function0 {
      public final Function0<Unit> callback;

      @Override
      public Object invoke() {
         this.call();
         return Unit.INSTANCE;
      }

      public final void call() {
         if (this.callback != null) {
            this.callback.invoke();
         }
      }

      public RunAdapter(Function0<Unit> callback) {
         super(0);
         this.callback = callback;
      }
   }
}
