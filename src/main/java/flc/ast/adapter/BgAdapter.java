/*
 * Shows color swatches from color strings, painting each cell's background and marking the one at
 * selectedIndex.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import stem.zhushou.chaoxu.R;

public class BgAdapter extends StkProviderMultiAdapter<String> {

    /**
     * -1 marks no swatch; otherwise it holds the layout position of the swatch to mark.
     */
    public int selectedIndex = -1;

    public BgAdapter() {
        addItemProvider(new BgProvider());
    }

    public class BgProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_bg;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object o) {
            String color = (String) o;
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on any string it cannot parse.
            holder.setBackgroundColor(R.id.flBg, Color.parseColor(color));
            holder.setVisible(R.id.ivSel, holder.getLayoutPosition() == selectedIndex);
        }
    }
}
