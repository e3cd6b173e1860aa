/*
 * Binds a list of image path or URL strings to one row layout, loading each into an image view
 * with Glide. Two public position fields decide, row by row, whether the delete and swap icons
 * show. Those fields are read only while a row binds, so after changing one the caller must
 * refresh the affected rows.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import stem.zhushou.chaoxu.R;

public class MergeAdapter extends StkProviderMultiAdapter<String> {

    // Position whose delete icon is shown
    public int delPosition = -1;

    // Position whose swap icon is hidden
    public int swapPosition = 0;

    public MergeAdapter() {
        addItemProvider(new MergeImageProvider());
    }

    public class MergeImageProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_merge;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            String url = (String) item;
            Glide.with(getContext()).load(url).into((ImageView) helper.getView(R.id.ivImage));

            // Example: with delPosition -1 no row shows a delete icon, and with swapPosition 0
            // only the first row hides its swap icon.
            int position = helper.getLayoutPosition();
            helper.setVisible(R.id.ivDel, delPosition == position);
            helper.setVisible(R.id.ivSwap, swapPosition != position);
        }
    }
}
