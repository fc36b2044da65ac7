package app.core.main.ui.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.calnofen.wnwdbotgptcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.common.res.databinding.ProgressItemBinding;

/** The bindings no screen uses yet: each finds every view it binds in its layout. */
@RunWith(RobolectricTestRunner.class)
public class UnusedBindingsTest {

    @Test
    public void eachBindingFindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.QMUI_Compat_NoActionBar));
        assertNotNull(FeedItemBinding.inflate(inflater).container);
        assertNotNull(ListBinding.inflate(inflater).emptyText);
        assertNotNull(ListPanelBinding.inflate(inflater).footer);
        assertNotNull(ProfileHeaderBinding.inflate(inflater).topBar);
        assertNotNull(ProgressItemBinding.inflate(inflater).progressBar);
    }
}
