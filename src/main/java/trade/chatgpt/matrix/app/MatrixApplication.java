package trade.chatgpt.matrix.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The manifest's application: Tinker loads a patch if one is installed, then builds {@link App} as its delegate
 * and hands it the application's lifecycle.
 */
public final class MatrixApplication extends TinkerApplication {

    public MatrixApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "trade.chatgpt.matrix.app.App", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
