package org.quarotia.freeconnect.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Inflates getLayoutId's layout, binds it with bindView, then runs initView and initData.
 *
 * @param <A>  the activity that hosts the fragment
 * @param <B>  the binding of the layout
 * @param <VM> the fragment's view model
 */
public abstract class BaseFragment<A extends FragmentActivity, B, VM extends BaseViewModel> extends Fragment {
    private B binding;

    public abstract int getLayoutId();

    public abstract B bindView(View view);

    public abstract void initView();

    public abstract void initData();

    public B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        binding = bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }
}
