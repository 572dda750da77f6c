package app.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Popup fragment whose view is the layout getLayoutId names; onViewCreated(ViewFinder,
 * BaseFragment) receives it for binding. show/showDialog open it as a dialog and close dismisses
 * it.
 */
public abstract class BaseFragment extends DialogFragment {
    public boolean viewInitialized;

    public abstract int getLayoutId();

    public abstract void onViewCreated(ViewFinder viewFinder, BaseFragment fragment);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewCreated(new ViewFinder(view), this);
        return view;
    }

    public boolean isViewInitialized() {
        return viewInitialized;
    }

    public void setViewInitialized(boolean viewInitialized) {
        this.viewInitialized = viewInitialized;
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public void close() {
        dismissAllowingStateLoss();
    }
}
