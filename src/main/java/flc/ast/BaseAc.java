/*
 * Gives every screen one set of click hooks. The activity registers itself as the listener, and
 * BaseAc forwards view clicks to onClickCallback and list clicks to onItemClickCallback. A
 * subclass overrides only the hooks it needs.
 */
package flc.ast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseActivity1;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of every screen: ad slots through getStartEvent1/5, view clicks routed to onClickCallback,
 * list item and item-child clicks routed to onItemClickCallback.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends BaseActivity1<T>
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected void getStartEvent1(View container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }

    protected void getStartEvent5(View container) {
        EventStatProxy.getInstance().statEvent5(this, container);
    }

    @Override
    public void onClick(View v) {
        // Screens override onClickCallback instead of onClick. A screen that overrides onClick
        // must call super to keep this routing.
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Item-child clicks reach the same hook as whole-item clicks, so a subclass tells them
        // apart only by the view it receives.
        onItemClickCallback(adapter, view, position);
    }

    /**
     * Empty by default, so screens without lists ignore item clicks.
     */
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
