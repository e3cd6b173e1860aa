/*
 * Stand-in for the stark framework's multi-provider list adapter: BRVAH's provider adapter whose
 * items all take the view type of the provider added last (each adapter here adds one).
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private int mItemType;

    public StkProviderMultiAdapter() {
        super(null);
    }

    /** The span count of a grid; the lists lay themselves out, so it is not needed here. */
    public StkProviderMultiAdapter(int spanCount) {
        this();
    }

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        mItemType = provider.getItemViewType();
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mItemType;
    }
}
