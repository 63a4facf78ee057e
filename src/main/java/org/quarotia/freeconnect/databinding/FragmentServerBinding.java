package org.quarotia.freeconnect.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.quarotia.freeconnect.R;

/** The view binding of res/layout/fragment_server.xml. */
public final class FragmentServerBinding {
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private FragmentServerBinding(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    public static FragmentServerBinding bind(View view) {
        return new FragmentServerBinding(view);
    }
}
