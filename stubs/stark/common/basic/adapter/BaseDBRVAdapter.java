/*
 * Stand-in for the stark framework's data-binding list adapter: BRVAH's adapter with a
 * data-binding holder, setting the item as the layout's variable when a variable id is given.
 */
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class BaseDBRVAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<B>> {

    private final int mVariableId;

    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        mVariableId = variableId;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<B> holder, T item) {
        B binding = holder.getDataBinding();
        if (binding != null && mVariableId != 0) binding.setVariable(mVariableId, item);
    }
}
