package app.main.core.ui.web;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import app.core.common.base.BindingFragment;
import app.module.common.membership.presenter.BasePresenter;

/** A fragment with a binding and the presenters it works with; they are released with the fragment. */
public abstract class PresenterFragment<VB extends ViewBinding> extends BindingFragment<VB> {
    private final List<BasePresenter> presenters = new ArrayList<>();

    /** The views are bound: the fragment sets itself up. */
    public abstract void onViewCreated(VB binding, Bundle savedInstanceState);

    @Override
    public void bindViews(VB binding, Bundle savedInstanceState) {
        onViewCreated(binding, savedInstanceState);
    }

    public VB getBinding() {
        return requireBinding();
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public void registerPresenter(BasePresenter presenter) {
        presenters.add(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BasePresenter presenter : presenters) {
            presenter.release();
        }
        presenters.clear();
    }
}
